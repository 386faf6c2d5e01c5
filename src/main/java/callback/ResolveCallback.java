/*
 * Implementations learn a resolution's outcome through one of five methods; only onResolved
 * carries a stream and only onError a cause.
 */
package callback;

import model.StreamSource;

/**
 * Hears how a stream's resolution ended: a playable URL, the channel offline, a stream the target
 * cannot play, a failed resolution, or an error.
 */
public interface ResolveCallback {
    void onResolved(StreamSource stream);

    void onOffline();

    void onUnsupported();

    void onFailed();

    void onError(Exception exception);
}
