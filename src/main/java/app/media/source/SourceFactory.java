/*
 * Builds a MediaSource from tracks and load parameters, and exposes a current source.
 */
package app.media.source;

import loading.MediaSource;

public interface SourceFactory {

    MediaSource createSource(MediaTracks mediaTracks, LoadParams loadParams);

    MediaSource getSource();
}
