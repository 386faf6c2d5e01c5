/*
 * Holds a playlist's identity, tag lines and live flag for subclasses; the tag list is wrapped
 * read-only when the object is built.
 */
package app.media.source;

import java.util.List;

/**
 * A playlist as loaded: its id (the base uri), its tags and whether it is live. withTracks
 * returns a copy that keeps only the selected tracks.
 */
public abstract class BaseMediaTracks {
    public final String id;
    public final List tracks;
    public final boolean isLive;

    public BaseMediaTracks(String id, List tracks, boolean isLive) {
        this.id = id;
        // The wrapper is a view: nothing can be added through it, but later changes to the passed
        // list still show through it.
        this.tracks = java.util.Collections.unmodifiableList(tracks);
        this.isLive = isLive;
    }

    public abstract Object withTracks(List selected);
}
