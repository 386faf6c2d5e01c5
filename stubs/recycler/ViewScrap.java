// Stand-in for recyclerview's RecycledViewPool.ScrapData: the pooled rows of one view type and how
// many of them the pool keeps.
package recycler;

import java.util.ArrayList;

public final class ViewScrap {
    public final ArrayList scrapHeap = new ArrayList();
    public int maxScrap = 5;
}
