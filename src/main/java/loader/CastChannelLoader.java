/*
 * Keeps the cast receiver's programme display for one channel up to date. loadChannel does one of
 * two things: it sends the loaded programme at once and sets a timer for the next one, or it
 * starts a backend EPG fetch whose callback calls loadChannel again. The timer lives on
 * presenter.handler, and scheduleProgramUpdate keeps at most one of them pending. When the timer
 * fires while busy is set, it skips its reload. finishLoading clears busy and, unless told to keep
 * it, hides the receiver's programme info.
 */
package loader;

import app.cast.CastMiniControllerPresenter;
import app.cast.ChannelStepCallback;
import app.epg.ChannelsEpgLoader;
import app.ui.AppUtils;

import model.MediaItem;
import model.Program;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the cast receiver's programme info in step with the channel it plays: sends the programme
 * on air over the EPG namespace, renews it from the backend when it has ended, and again when the
 * next one starts. busy is set while a renewal runs, so receiver requests meanwhile are dropped.
 */
public final class CastChannelLoader {
    public final CastMiniControllerPresenter presenter;
    /**
     * Set before each backend fetch and cleared by finishLoading. While it is true, a timer that
     * fires does no reload.
     */
    public boolean busy = false;
    /**
     * The one timer posted on presenter.handler, kept so that a newer schedule can cancel it. It
     * is null once it has fired.
     */
    public Runnable pendingUpdate;

    public CastChannelLoader(CastMiniControllerPresenter presenter) {
        this.presenter = presenter;
    }

    // The channel has a guide but its programme on air has ended, so it must be renewed.
    public static boolean hasGuide(MediaItem channel) {
        return channel.hasEpg && channel.currentProgram.isValid() && channel.currentProgram.isExpired();
    }

    // The channel has a guide but no programme on air loaded yet.
    public static boolean hasAlternateGuide(MediaItem channel) {
        return channel.hasEpg && !channel.currentProgram.isValid();
    }

    /**
     * Shows the channel's programme on the receiver, first renewing it from the backend when it is
     * missing or over; ChannelStepCallback comes back here with attempt + 1 after each renewal.
     */
    public void loadChannel(MediaItem channel, int attempt) {
        // 0 means the loaded programme has ended and 1 means none is loaded; both lead to a fetch.
        // -1 means the loaded programme, or its absence, is shown as it is.
        int mode = hasGuide(channel) ? 0 : hasAlternateGuide(channel) ? 1 : -1;
        if (mode == -1) {
            // With no valid programme this sends show false, so the receiver hides its info
            // instead of keeping a stale title.
            showProgram(channel.currentProgram.isValid(), channel.currentProgram);
            // A timer is set only for a known next programme that starts in the future; otherwise
            // nothing renews this channel until loadChannel is called again.
            if (channel.nextProgram.isValid() && channel.nextProgram.startTime > AppUtils.nowSeconds()) {
                scheduleProgramUpdate(channel);
            }
        } else if (attempt > 2) {
            // Once attempt passes 2, the programme is still missing or ended after the earlier
            // fetches, so this stops and the receiver hides its info.
            finishLoading(false);
        } else {
            busy = true;
            ArrayList<String> channelIds = new ArrayList<>();
            channelIds.add(channel.id);
            // The request object is not kept. The callback carries this loader, the channel, the
            // attempt and the mode on to the next step.
            new ChannelsEpgLoader(channelIds, new ChannelStepCallback(this, channel, attempt, mode));
        }
    }

    /**
     * Sends the programme to the receiver, or with show false tells it to hide its programme info.
     */
    public void showProgram(boolean show, Program program) {
        try {
            JSONObject message = new JSONObject();
            message.put("show", show);
            // Only a programme being shown carries fields. The hide message is just show false,
            // which is why program may be null then.
            if (show) {
                message.put("title", program.title);
                message.put("description", program.description);
                message.put("start", program.startTime);
                message.put("end", program.endTime);
            }
            // The receiver gets a JSON string such as
            // {"show":true,"title":…,"description":…,"start":…,"end":…}, with times in epoch
            // seconds.
            presenter.sendEpgMessage(message.toString());
        } catch (JSONException ignored) {
        }
    }

    /**
     * Renews the channel's programme when its next one starts; a newer schedule replaces it.
     */
    public void scheduleProgramUpdate(MediaItem channel) {
        // Cancels the earlier timer, so rescheduling never leaves two reloads pending.
        if (pendingUpdate != null) {
            presenter.handler.removeCallbacks(pendingUpdate);
        }
        Runnable update = () -> {
            // Cleared first, so a later schedule does not try to remove a runnable that has
            // already run.
            pendingUpdate = null;
            // A renewal already in flight will bring its own programme, so this reload is dropped,
            // not queued.
            if (!busy) {
                loadChannel(channel, 0);
            }
        };
        pendingUpdate = update;
        // Start times are in seconds and the handler takes milliseconds. A next programme starting
        // 90 s from now gives 90000 ms; a start already past clamps to 0 and runs at once.
        long delay = (channel.nextProgram.startTime - AppUtils.nowSeconds()) * 1000L;
        presenter.handler.postDelayed(update, Math.max(0L, delay));
    }

    /**
     * Ends a renewal that gave no programme. keepShown (the backend was only busy) leaves the
     * receiver's programme info as it is; otherwise the receiver hides it.
     */
    public void finishLoading(boolean keepShown) {
        // Clearing busy lets the next timer reload again.
        busy = false;
        if (!keepShown) {
            showProgram(false, null);
        }
    }
}
