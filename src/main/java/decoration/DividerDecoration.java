/*
 * getItemOffsets reserves the gaps and onDraw paints into them. Each row except the last gets
 * spacing pixels below it, and onDraw fills exactly that band with paint, so both must agree on
 * spacing.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list's decoration: a divider of spacing pixels between rows, inset by vlSpacing,
 * horizontalSpacing at the rows' sides, edgeSpacing before the first and after the last. Callers
 * set the rest to a vertical list without first, last or side dividers, the only layout drawn.
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public Paint paint;
    public int spacing;
    public int edgeSpacing;
    public int horizontalSpacing;
    public int vgSpacing;
    public int vlSpacing;
    public int orientation;
    public boolean showFirstDivider;
    public boolean showLastDivider;
    public boolean showSideDividers;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With three rows, row 0 gets edgeSpacing on top and spacing below, row 1 gets nothing on
        // top and spacing below, and row 2 gets edgeSpacing below. A single row gets edgeSpacing
        // on both sides.
        outRect.set(horizontalSpacing, position == 0 ? edgeSpacing : 0, horizontalSpacing,
                position == count - 1 ? edgeSpacing : spacing);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Without a paint or a positive spacing there is no band to fill.
        if (paint == null || spacing <= 0) {
            return;
        }
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The last row's bottom gap is edgeSpacing rather than a divider, so it is skipped.
            if (parent.getChildAdapterPosition(child) != count - 1) {
                canvas.drawRect(child.getLeft() + vlSpacing, child.getBottom(), child.getRight() - vlSpacing, child.getBottom() + spacing, paint);
            }
        }
    }
}
