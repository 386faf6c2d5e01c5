/*
 * Recomputes the shared gesture sizes on every global layout, so rotation and resizing update
 * them. For example, a 1080x2400 view gives an edge margin of 54 and a step of 60.
 */
package playergestures;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Kind 0: on each layout of the player view, sizes the drag gestures from it: an edge margin of
 * 5% of its shorter side, and a step of 1/40 of its height, so one drag over the usable height
 * covers most of the 0..30 range.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;

    public GlobalLayoutListener(View view, int kind) {
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        int width = view.getWidth();
        int height = view.getHeight();
        // A view not yet measured reports 0, which would give a zero margin and step, so the
        // previous values are kept.
        if (width > 0 && height > 0) {
            GestureUtils.edgeMargin = Math.min(width, height) * 0.05f;
            // Floored at 1, so the step is never zero even for a view under 40 pixels high.
            GestureUtils.scrollThreshold = Math.max(height / 40f, 1f);
        }
    }
}
