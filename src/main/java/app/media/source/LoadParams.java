package app.media.source;

import android.net.Uri;

/**
 * The media playlist loaded before, which a new parse may build on: its uri and the sequence
 * number of its first segment.
 */
public final class LoadParams {
    public final Uri uri;
    public final long mediaSequence;

    public LoadParams(Uri uri, long mediaSequence) {
        this.uri = uri;
        this.mediaSequence = mediaSequence;
    }
}
