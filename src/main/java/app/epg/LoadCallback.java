/*
 * Outcome methods a loader calls when its request ends, each carrying only what that outcome
 * needs.
 */
package app.epg;

/**
 * Told how a backend load ended: loaded, not found, failed (tooManyRequests for HTTP 429), or
 * an exception.
 */
public interface LoadCallback {
    void onLoaded();

    void onNotFound();

    void onFailed(boolean tooManyRequests);

    void onError(Exception exception);
}
