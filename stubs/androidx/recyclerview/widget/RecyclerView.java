// Stand-in for recyclerview's RecyclerView: lays out its adapter's rows (ControllerContext /
// ItemHolder) as child views from the scroll position down, as far as it is high, rows one under
// another or in tiles (grid); rows leaving the window go to the pool (SparseCache) and are reused
// by view type. Change notices rebind the rows on screen. g = addItemDecoration, b0 = remove the
// first decoration, g0 = smoothScrollToPosition, H = the adapter position of a holder.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import app.mobile.ads.ControllerContext;
import app.mobile.ads.ItemHolder;
import app.mobile.ads.SparseCache;
import app.mobile.ads.UpdateCallback;

import recycler.ViewScrap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDraw(Canvas canvas, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas canvas, RecyclerView parent, State state) {
        }
    }

    /** Layout state handed to decorations. */
    public static final class State {
    }

    /** Row animations; rows here change in place. */
    public static class ItemAnimator {
    }

    public abstract static class LayoutManager {
        public RecyclerView recyclerView;

        /** Tiles per row. */
        public int spanCount() {
            return 1;
        }
    }

    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<ItemHolder> attached = new ArrayList<>();
    private final State state = new State();
    private final Rect offsets = new Rect();
    private final UpdateCallback observer = new UpdateCallback() {
        @Override
        public void onInserted(int position, int count) {
            dataChanged();
        }

        @Override
        public void onRemoved(int position, int count) {
            dataChanged();
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            dataChanged();
        }

        @Override
        public void onChanged(int position, int count, Object payload) {
            List payloads = payload == null ? Collections.emptyList() : Collections.singletonList(payload);
            for (ItemHolder holder : attached) {
                int bound = holder.boundPosition;
                // Rebinds at once while the row is on screen; androidx defers the rebind to the
                // next layout pass.
                if (!stale && bound >= position && bound < position + count) {
                    adapter.bindViewHolder(holder, bound, payloads);
                }
            }
        }
    };
    private ControllerContext adapter;
    private LayoutManager layoutManager;
    private SparseCache pool;
    /**
     * Changes only through scrollToPosition and g0; this stub handles no touch, drag or fling,
     * which androidx's scrolls by.
     */
    private int firstPosition;
    private boolean stale;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setAdapter(ControllerContext newAdapter) {
        if (adapter != null) {
            adapter.notifier.unregister(observer);
        }
        recycleAll();
        adapter = newAdapter;
        firstPosition = 0;
        if (adapter != null) {
            adapter.notifier.register(observer);
            adapter.onAttachedToRecyclerView(this);
        }
        requestLayout();
    }

    public ControllerContext getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager manager) {
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = manager;
        if (manager != null) {
            manager.recyclerView = this;
        }
        recycleAll();
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setItemAnimator(ItemAnimator animator) {
    }

    public void g(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void b0() {
        decorations.remove(0);
        requestLayout();
    }

    public int getItemDecorationCount() {
        return decorations.size();
    }

    public SparseCache getRecycledViewPool() {
        if (pool == null) {
            pool = new SparseCache();
            pool.entries = new SparseArray();
            pool.owners = new HashSet();
        }
        return pool;
    }

    public void scrollToPosition(int position) {
        firstPosition = Math.max(0, position);
        requestLayout();
    }

    public void g0(int position) {
        // Jumps at once in this stub; androidx animates the scroll.
        scrollToPosition(position);
    }

    public int getChildAdapterPosition(View child) {
        for (ItemHolder holder : attached) {
            if (holder.itemView == child) {
                return H(holder);
            }
        }
        return NO_POSITION;
    }

    /** NO_POSITION while the holder is not on screen or the data changed since it was bound. */
    public int H(ItemHolder holder) {
        // androidx instead adjusts the position for pending inserts, removes and moves, giving
        // NO_POSITION only for removed rows or after a full data set change.
        return stale || !attached.contains(holder) ? NO_POSITION : holder.boundPosition;
    }

    int firstLaidOut() {
        return attached.isEmpty() ? NO_POSITION : attached.get(0).boundPosition;
    }

    int lastLaidOut() {
        return attached.isEmpty() ? NO_POSITION : attached.get(attached.size() - 1).boundPosition;
    }

    private void dataChanged() {
        stale = true;
        requestLayout();
    }

    private void recycle(ItemHolder holder) {
        removeViewInLayout(holder.itemView);
        if (adapter != null) {
            adapter.onViewRecycled(holder);
        }
        holder.boundPosition = NO_POSITION;
        ViewScrap scrap = getRecycledViewPool().getScrapDataForType(holder.itemViewType);
        if (scrap.scrapHeap.size() < scrap.maxScrap) {
            scrap.scrapHeap.add(holder);
        }
    }

    private void recycleAll() {
        for (ItemHolder holder : attached) {
            recycle(holder);
        }
        attached.clear();
    }

    private ItemHolder obtain(int position) {
        int type = adapter.getItemViewType(position);
        ArrayList heap = getRecycledViewPool().getScrapDataForType(type).scrapHeap;
        ItemHolder holder = heap.isEmpty() ? adapter.createViewHolder(this, type) : (ItemHolder) heap.remove(heap.size() - 1);
        adapter.bindViewHolder(holder, position, null);
        return holder;
    }

    /**
     * Binds and measures the rows from firstPosition down until limit (the content height) is
     * filled; with place, also positions them. Returns the height the rows take.
     */
    private int fill(int width, int limit, boolean place) {
        if (adapter == null || layoutManager == null) {
            recycleAll();
            return getPaddingTop() + getPaddingBottom();
        }
        if (stale) {
            recycleAll();
            stale = false;
        }
        int count = adapter.getItemCount();
        firstPosition = Math.max(0, Math.min(firstPosition, count - 1));
        ArrayList<ItemHolder> previous = new ArrayList<>(attached);
        attached.clear();
        int span = layoutManager.spanCount();
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / span;
        int y = getPaddingTop();
        int position = firstPosition;
        while (position < count && y < limit) {
            int rowHeight = 0;
            for (int column = 0; column < span && position < count; column++, position++) {
                ItemHolder holder = null;
                for (ItemHolder old : previous) {
                    if (old.boundPosition == position) {
                        holder = old;
                        break;
                    }
                }
                if (holder != null) {
                    previous.remove(holder);
                } else {
                    holder = obtain(position);
                    View view = holder.itemView;
                    LayoutParams params = view.getLayoutParams();
                    addViewInLayout(view, -1, params == null ? generateDefaultLayoutParams()
                            : checkLayoutParams(params) ? params : generateLayoutParams(params), true);
                }
                attached.add(holder);
                View child = holder.itemView;
                offsets.setEmpty();
                Rect sum = new Rect();
                for (ItemDecoration decoration : decorations) {
                    decoration.getItemOffsets(offsets, child, this, state);
                    sum.left += offsets.left;
                    sum.top += offsets.top;
                    sum.right += offsets.right;
                    sum.bottom += offsets.bottom;
                }
                MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
                int childWidth = Math.max(0, cellWidth - sum.left - sum.right - params.leftMargin - params.rightMargin);
                int heightSpec = params.height >= 0 ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                // The width is always exactly the cell less offsets and margins, whatever the
                // child's width parameter; androidx honours WRAP_CONTENT or a fixed width there.
                child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), heightSpec);
                if (place) {
                    int left = getPaddingLeft() + column * cellWidth + sum.left + params.leftMargin;
                    int top = y + sum.top + params.topMargin;
                    child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                }
                rowHeight = Math.max(rowHeight, sum.top + params.topMargin + child.getMeasuredHeight()
                        + params.bottomMargin + sum.bottom);
            }
            y += rowHeight;
        }
        for (ItemHolder old : previous) {
            recycle(old);
        }
        return y + getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? getSuggestedMinimumWidth()
                : MeasureSpec.getSize(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int height = MeasureSpec.getSize(heightSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            int content = fill(width, heightMode == MeasureSpec.AT_MOST ? height : Integer.MAX_VALUE, false);
            height = heightMode == MeasureSpec.AT_MOST ? Math.min(content, height) : content;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int limit = b - t - getPaddingBottom();
        // Near the end the window starts earlier, so the last row ends at the bottom, not above.
        while (fill(r - l, limit, true) < b - t && firstPosition > 0 && layoutManager != null) {
            firstPosition = Math.max(0, firstPosition - layoutManager.spanCount());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this, state);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDrawOver(canvas, this, state);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) params)
                : new MarginLayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }
}
