/*
 * Callbacks for playback resets and for deciding whether a failed load of a URI is retried.
 */
package app.media.source;

import errors.LoadException;

import android.net.Uri;

public interface PlaybackListener {
    void onPlaybackReset();
    boolean shouldRetry(Uri uri, LoadException error, boolean force);
}
