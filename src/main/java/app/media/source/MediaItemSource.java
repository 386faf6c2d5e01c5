/*
 * Pairs a resolved variant uri with its format holder; PlaylistParser builds one for each variant
 * uri line.
 */
package app.media.source;

import android.net.Uri;

import common.MediaSourceHolder;

/**
 * One variant stream of a playlist: its uri and its format.
 */
public final class MediaItemSource {
    public final Uri uri;
    public final MediaSourceHolder format;

    public MediaItemSource(Uri uri, MediaSourceHolder format) {
        this.uri = uri;
        this.format = format;
    }
}
