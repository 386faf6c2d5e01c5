/*
 * Single-method callback; the failure arrives as the exception itself.
 */
package status;

/**
 * Told when a status check of the main screen's work fails.
 */
public interface StatusCallback {
    void onError(Exception exception);
}
