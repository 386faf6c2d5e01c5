package app.mobile.ads;

import android.util.SparseArray;

import java.util.Set;

public final class SparseCache {
    public SparseArray entries;
    public int count;
    public Set owners;

    /**
     * Never returns null: the first lookup of a key creates and stores an empty entry. Entries
     * must be set beforehand.
     */
    public final CacheEntry getEntry(int i) {
        CacheEntry cacheEntry = (CacheEntry) this.entries.get(i);
        if (cacheEntry == null) {
            CacheEntry cacheEntry2 = new CacheEntry();
            this.entries.put(i, cacheEntry2);
            return cacheEntry2;
        }
        return cacheEntry;
    }
}
