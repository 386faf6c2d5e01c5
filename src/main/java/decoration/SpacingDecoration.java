/*
 * getItemOffsets spaces the tiles, and onDrawOver paints the corner masks after the tiles are
 * drawn, so the masks sit on top of the tiles' own content. A tile's row comes from its adapter
 * position by integer division by the span count.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The grid's decoration: spacing around every tile, edgeSpacing above the first row and below
 * the last, and the tiles' corners rounded by cornerRadius, drawn over in the screen's background.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint;
    public final int spacing;
    public final int edgeSpacing;
    public final int cornerRadius;
    public final Path cornerPath = new Path();

    public SpacingDecoration(Paint paint, int spacing, int edgeSpacing, int cornerRadius, Object spanLookup) {
        this.paint = paint;
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Each tile takes one span, so a row holds spanCount tiles.
        int spanCount = parent.getLayoutManager().spanCount();
        // Spacing on every side puts 2 × spacing between neighbouring tiles and spacing at the
        // outer edges.
        outRect.set(spacing, spacing, spacing, spacing);
        if (position < spanCount) {
            outRect.top += edgeSpacing;
        }
        // With 3 spans and 7 tiles, the last index 6 is row 2, so only tile 6 gets the extra
        // bottom, while tiles 0 to 2 got the extra top.
        if (position / spanCount == (count - 1) / spanCount) {
            outRect.bottom += edgeSpacing;
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // A radius of zero or less leaves no corners to mask.
        if (cornerRadius <= 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RectF bounds = new RectF(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            // The part of the tile's rectangle outside its rounded outline: the four corners.
            cornerPath.reset();
            // cornerPath is a field reused for every tile, so it is reset first.
            cornerPath.addRect(bounds, Path.Direction.CW);
            Path rounded = new Path();
            rounded.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
            cornerPath.op(rounded, Path.Op.DIFFERENCE);
            canvas.drawPath(cornerPath, paint);
        }
    }
}
