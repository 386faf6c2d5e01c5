/*
 * Constructing the loader starts network task kind 3 with it once its fields are set. channelIds
 * is kept by reference, not copied.
 */
package app.epg;

import app.tasks.NetworkTask;

import java.util.ArrayList;

/**
 * Loads the programme on air now for the given channel ids, retrying once on failure.
 */
public final class ChannelsEpgLoader {
    public final ArrayList channelIds;
    public final LoadCallback callback;
    public int retries = 0;

    public ChannelsEpgLoader(ArrayList channelIds, LoadCallback callback) {
        this.channelIds = channelIds;
        this.callback = callback;
        new NetworkTask(this, 3).execute(null);
    }
}
