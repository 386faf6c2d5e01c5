/*
 * Both methods cast their arguments to MediaItem, so the differ must hold only channel rows.
 */
package config;

import app.ui.FilterPredicate;

import model.MediaItem;

/**
 * Tells the list differ when two channel rows are the same channel (same id) and when a row
 * shows the same thing (same name, favourite state and programme).
 */
public final class ConfigSource {
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return new FilterPredicate(((MediaItem) oldItem).id, 0).test(newItem);
    }

    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        MediaItem a = (MediaItem) oldItem;
        MediaItem b = (MediaItem) newItem;
        // Identity skips the field checks; otherwise name must be non-null, since equals is called
        // on it.
        return a == b || (a.name.equals(b.name) && a.favorite == b.favorite && a.currentProgram == b.currentProgram);
    }
}
