/*
 * The constructor starts network task kind 4 with this loader; callback hears the outcome, and
 * retries starts at 0.
 */
package app.epg;

import app.tasks.NetworkTask;

/**
 * Loads the programme on air now for every channel (only the changes after the first load),
 * retrying once on failure.
 */
public final class BulkEpgLoader {
    public final LoadCallback callback;
    public int retries = 0;

    public BulkEpgLoader(LoadCallback callback) {
        this.callback = callback;
        new NetworkTask(this, 4).execute(null);
    }
}
