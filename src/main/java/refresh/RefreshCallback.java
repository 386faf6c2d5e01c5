/*
 * Single callback; loading and error tell how the update ended.
 */
package refresh;

/**
 * Told when the refresh scheduler's programme update for ended programmes has finished.
 */
public interface RefreshCallback {
    void onEpgLoaded(boolean loading, boolean error);
}
