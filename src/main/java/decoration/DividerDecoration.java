package decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list's decoration: a divider of spacing pixels between rows (orientation 1 vertical, 0
 * horizontal), horizontalSpacing at the rows' sides, edgeSpacing before the first and after the
 * last; the divider line is inset by vlSpacing (vertical list) or vgSpacing (horizontal). The
 * first, last and side dividers are drawn only when their flags are set.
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
        int before = position == 0 ? edgeSpacing + (showFirstDivider ? spacing : 0) : 0;
        int after = position == count - 1 ? edgeSpacing + (showLastDivider ? spacing : 0) : spacing;
        int side = horizontalSpacing + (showSideDividers ? spacing : 0);
        if (orientation == 1) {
            outRect.set(side, before, side, after);
        } else {
            outRect.set(before, side, after, side);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (paint == null || spacing <= 0) {
            return;
        }
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            boolean last = position == count - 1;
            if (orientation == 1) {
                if (!last || showLastDivider) {
                    canvas.drawRect(child.getLeft() + vlSpacing, child.getBottom(), child.getRight() - vlSpacing, child.getBottom() + spacing, paint);
                }
                if (position == 0 && showFirstDivider) {
                    canvas.drawRect(child.getLeft() + vlSpacing, child.getTop() - spacing, child.getRight() - vlSpacing, child.getTop(), paint);
                }
                if (showSideDividers) {
                    canvas.drawRect(child.getLeft() - spacing, child.getTop(), child.getLeft(), child.getBottom(), paint);
                    canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + spacing, child.getBottom(), paint);
                }
            } else {
                if (!last || showLastDivider) {
                    canvas.drawRect(child.getRight(), child.getTop() + vgSpacing, child.getRight() + spacing, child.getBottom() - vgSpacing, paint);
                }
                if (position == 0 && showFirstDivider) {
                    canvas.drawRect(child.getLeft() - spacing, child.getTop() + vgSpacing, child.getLeft(), child.getBottom() - vgSpacing, paint);
                }
                if (showSideDividers) {
                    canvas.drawRect(child.getLeft(), child.getTop() - spacing, child.getRight(), child.getTop(), paint);
                    canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + spacing, paint);
                }
            }
        }
    }
}
