/*
 * Immutable value holding a media URI, a DRM source holder and a label; MediaTracks reads its uri
 * field when it collects distinct URIs from track lists.
 */
package app.media.source;

import android.net.Uri;

import common.MediaSourceHolder;

public final class LoadItem {
    public final Uri uri;
    public final MediaSourceHolder drmSource;
    public final String label;

    public LoadItem(Uri uri, MediaSourceHolder drmSource, String label) {
        this.uri = uri;
        this.drmSource = drmSource;
        this.label = label;
    }
}
