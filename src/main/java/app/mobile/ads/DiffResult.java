/*
 * dispatchUpdatesTo walks the diagonals from last to first. It reports the gap after each run as
 * removals and insertions, then reports per-item content changes inside the run.
 */
package app.mobile.ads;

import diff.ItemDiffCallback;

import java.util.List;

/**
 * The outcome of one list diff: the runs of matching items, from which the removals, insertions
 * and changes are told to an UpdateCallback.
 */
public final class DiffResult {
    public final ItemDiffCallback callback;
    public final List<Diagonal> diagonals;

    public DiffResult(ItemDiffCallback callback, List diagonals, int[] forward, int[] backward) {
        this.callback = callback;
        this.diagonals = diagonals;
    }

    /**
     * Walks the diagonals from the end so that each reported position is still valid in the list
     * being updated.
     */
    public final void dispatchUpdatesTo(UpdateCallback updateCallback) {
        int oldPos = callback.oldSize();
        int newPos = callback.newSize();
        // i = -1 adds an empty diagonal at (0,0), so the gap before the first run is reported too.
        for (int i = diagonals.size() - 1; i >= -1; i--) {
            Diagonal diagonal = i >= 0 ? diagonals.get(i) : new Diagonal(0, 0, 0);
            int endX = diagonal.x + diagonal.size;
            int endY = diagonal.y + diagonal.size;
            // Example: old size 5, new size 4, last run x=1, y=1, size 2. endX and endY are 3, so
            // 2 items are removed at 3, then 1 is inserted at 3.
            if (oldPos > endX) {
                updateCallback.onRemoved(endX, oldPos - endX);
            }
            if (newPos > endY) {
                updateCallback.onInserted(endX, newPos - endY);
            }
            for (int j = diagonal.size - 1; j >= 0; j--) {
                if (!callback.contentsMatch(diagonal.x + j, diagonal.y + j)) {
                    updateCallback.onChanged(diagonal.x + j, 1, null);
                }
            }
            // The next, earlier gap ends where this run starts.
            oldPos = diagonal.x;
            newPos = diagonal.y;
        }
    }
}
