/*
 * Keeps one ViewScrap per integer type in a SparseArray and creates it on first request, so later
 * lookups for that type return the same instance.
 */
package app.mobile.ads;

import android.util.SparseArray;

import recycler.ViewScrap;

import java.util.Set;

public final class SparseCache {
    public SparseArray entries;
    public int count;
    public Set owners;

    public final ViewScrap getScrapDataForType(int i) {
        ViewScrap cacheEntry = (ViewScrap) this.entries.get(i);
        if (cacheEntry == null) {
            ViewScrap cacheEntry2 = new ViewScrap();
            this.entries.put(i, cacheEntry2);
            return cacheEntry2;
        }
        return cacheEntry;
    }
}
