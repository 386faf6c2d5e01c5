/*
 * task.first is the old list and task.second the new one. Both match methods compare the items at
 * the given positions: two nulls match, one null differs, and a non-null pair goes to the hub's
 * ConfigSource.
 */
package diff;

import app.mobile.ads.AdTask;
import app.mobile.ads.CastHub;

import config.ConfigSource;

import java.util.List;

/**
 * Compares the old and the new list of a hub's diff job (AdTask kind 0) by position, through the
 * hub's item callback.
 */
public final class ItemDiffCallback {
    public final AdTask task;

    public ItemDiffCallback(AdTask task, int kind) {
        this.task = task;
    }

    public final int oldSize() {
        return ((List) task.first).size();
    }

    public final int newSize() {
        return ((List) task.second).size();
    }

    public final boolean itemsMatch(int oldPosition, int newPosition) {
        Object oldItem = ((List) task.first).get(oldPosition);
        Object newItem = ((List) task.second).get(newPosition);
        return oldItem != null && newItem != null ? itemCallback().areItemsTheSame(oldItem, newItem)
                : oldItem == null && newItem == null;
    }

    public final boolean contentsMatch(int oldPosition, int newPosition) {
        Object oldItem = ((List) task.first).get(oldPosition);
        Object newItem = ((List) task.second).get(newPosition);
        return oldItem != null && newItem != null ? itemCallback().areContentsTheSame(oldItem, newItem)
                : oldItem == null && newItem == null;
    }

    public final ConfigSource itemCallback() {
        // Looked up on each call through the hub's task executor, whose item callback must be a
        // ConfigSource.
        return (ConfigSource) ((CastHub) task.fourth).taskExecutor.itemCallback;
    }
}
