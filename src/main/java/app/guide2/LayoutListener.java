/*
 * Attached as a layout-change listener, it copies the observed view's new height into the bottom
 * margin of the activity's recyclerView.
 */
package app.guide2;

import android.view.View;
import android.view.ViewGroup;

import gr.dranedor.app.mobile.ui.main.MainActivity;

/**
 * Kind 0: when the categories bar changes height, the channel list's bottom margin follows it so
 * the last row stays clear of the bar.
 */
public final class LayoutListener implements View.OnLayoutChangeListener {
    public final MainActivity activity;

    /**
     * kind is not stored, and it has no effect.
     */
    public LayoutListener(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int height = bottom - top;
        View list = activity.recyclerView;
        // Skipped when the list does not exist yet or the height did not change. For example, a
        // move from top 100, bottom 160 to top 40, bottom 100 keeps the height at 60.
        if (list == null || height == oldBottom - oldTop) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) list.getLayoutParams();
        // setLayoutParams requests a new layout, so the params are written only when the margin
        // really differs.
        if (params.bottomMargin != height) {
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, height);
            list.setLayoutParams(params);
        }
    }
}
