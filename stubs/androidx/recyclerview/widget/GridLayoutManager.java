// Stand-in for recyclerview's GridLayoutManager: rows of two tiles.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager() {
        super(1);
    }

    @Override
    public int spanCount() {
        // Fixed at two in this stub; androidx takes the span count as an argument.
        return 2;
    }
}
