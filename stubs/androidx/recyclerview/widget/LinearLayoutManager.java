// Stand-in for recyclerview's LinearLayoutManager: rows one under another (orientation 1 vertical);
// S0 = findFirstVisibleItemPosition, T0 = findLastVisibleItemPosition (-1 with no rows laid out).
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /**
     * The orientation is ignored; rows always stack vertically in this stub.
     */
    public LinearLayoutManager(int orientation) {
    }

    public final int S0() {
        return recyclerView == null ? -1 : recyclerView.firstLaidOut();
    }

    public final int T0() {
        return recyclerView == null ? -1 : recyclerView.lastLaidOut();
    }
}
