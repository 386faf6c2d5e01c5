/*
 * Drives the redraw and reload of the channel guide rows. start() schedules a daemon Timer whose
 * task runs every TICK_MS on the timer thread and posts tick() to the main looper, so the callback
 * is touched only on the UI thread. refresh() gathers the channels with a guide whose programme is
 * unset or ended and hands their ids to one ChannelsEpgLoader, with this object as its
 * LoadCallback. The loading flag is shared by both paths: it blocks a second refresh and silences
 * ticks until one of the four load outcomes clears it and reports to the callback.
 */
package timing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.epg.ChannelsEpgLoader;
import app.epg.LoadCallback;

import data.AppData;

import download.DownloadCallback;

import errors.ErrorReporter;

import model.MediaItem;

import refresh.RefreshCallback;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The refresh scheduler of the channel rows: while running it ticks every 30 seconds so the rows
 * redraw their progress, and refresh() asks the backend for the channels whose programme ended.
 */
public final class EpgTimer implements LoadCallback {
    public static final long TICK_MS = 30000L;
    public final RefreshCallback callback;
    /**
     * Bound to the main looper, since timer ticks fire on the Timer's own thread and must be
     * posted here before any view work.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Object timer;
    public boolean running = false;
    /**
     * True from the start of a load until any LoadCallback outcome arrives; every outcome clears
     * it before calling back, so a refresh that the callback starts is not refused.
     */
    public boolean loading = false;

    public EpgTimer(Context context, RefreshCallback callback) {
        this.callback = callback;
    }

    /**
     * Starts ticking unless already running; a stopped timer is replaced, as a cancelled Timer
     * cannot be reused.
     */
    public final void start() {
        if (running) {
            return;
        }
        running = true;
        Timer newTimer = new Timer("EpgTimer", true);
        timer = newTimer;
        // The first tick comes after one TICK_MS and then at a fixed rate, so with 30000 ms a tick
        // falls every 30 seconds.
        newTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                handler.post(EpgTimer.this::tick);
            }
        }, TICK_MS, TICK_MS);
    }

    public final void tick() {
        // Only a callback that also implements DownloadCallback is told to redraw, and only while
        // no load is in flight.
        if (running && !loading && callback instanceof DownloadCallback) {
            ((DownloadCallback) callback).onDownloadStateChanged(false);
        }
    }

    /**
     * Loads the current programme of every channel with a guide whose programme is unset or
     * over. Does nothing while a load runs or when no programme ended.
     */
    public final void refresh() {
        if (loading) {
            return;
        }
        ArrayList<String> channelIds = new ArrayList<>();
        for (MediaItem channel : (ArrayList<MediaItem>) AppData.allChannels) {
            // A channel is added once even if its programme is both invalid and expired; channels
            // without a guide are skipped.
            if (channel.hasEpg && (!channel.currentProgram.isValid() || channel.currentProgram.isExpired())) {
                channelIds.add(channel.id);
            }
        }
        if (channelIds.isEmpty()) {
            return;
        }
        // No redraw here: a row whose programme ended (title cleared) and is redrawn before the
        // answer would lose its programme block.
        loading = true;
        // The loader is built only for its side effect; its result comes back through onLoaded,
        // onNotFound, onFailed or onError on this object.
        new ChannelsEpgLoader(channelIds, this);
    }

    @Override
    public final void onLoaded() {
        loading = false;
        callback.onEpgLoaded(false, false);
    }

    @Override
    public final void onNotFound() {
        // Not-found, failure and error all pass true as the second flag, unlike onLoaded, so the
        // callback can tell a good load from the rest.
        loading = false;
        callback.onEpgLoaded(false, true);
    }

    @Override
    public final void onFailed(boolean tooManyRequests) {
        loading = false;
        callback.onEpgLoaded(false, true);
    }

    @Override
    public final void onError(Exception exception) {
        loading = false;
        ErrorReporter.report(this, exception);
        callback.onEpgLoaded(false, true);
    }
}
