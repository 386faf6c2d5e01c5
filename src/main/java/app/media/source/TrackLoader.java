/*
 * Works in two phases: doInBackground fetches uri with the referer and parses the body with the
 * factory's parser, then onPostExecute or onError handles the outcome. errorCount is the number of
 * failed attempts so far. Each retry is a new loader with one more, and the player activity
 * decides whether another attempt is made.
 */
package app.media.source;

import android.net.Uri;

import errors.LoadException;

import gr.dranedor.app.mobile.ui.player.PlayerActivity;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import tasks.BackgroundTask;

import app.ui.AppUtils;

/**
 * Loads a stream's playlist and hands its tracks to the player screen. A failed load is tried
 * again while the player's PlaybackListener allows; a playlist without variants resets the tracks.
 */
public final class TrackLoader extends BackgroundTask {
    public final PlayerActivity activity;
    public final SourceFactory factory;
    public final Uri uri;
    public final String referer;
    public final int errorCount;

    public TrackLoader(PlayerActivity activity, SourceFactory factory, Uri uri, String referer, int errorCount) {
        this.activity = activity;
        this.factory = factory;
        this.uri = uri;
        this.referer = referer;
        this.errorCount = errorCount;
    }

    @Override
    public final Object doInBackground(Object param) throws IOException {
        // try-with-resources closes the response and its body even when parsing throws.
        try (Response response = AppUtils.httpClient().newCall(AppUtils.request(uri.toString(), referer)).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                // A non-success code or a missing body is turned into an IOException, the same as
                // a network failure.
                throw new IOException("Playlist load failed: " + response.code());
            }
            return factory.getSource().parse(uri, body.byteStream());
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        MediaTracks tracks = (MediaTracks) result;
        if (tracks.items.isEmpty()) {
            activity.onPlaybackReset();
        } else {
            activity.onTracksLoaded(tracks);
        }
    }

    @Override
    public final void onError(Exception exception) {
        // Other exceptions are wrapped, so LoadException always gets an IOException. The count
        // passed is errorCount + 1, so the first failure reports 1.
        IOException error = exception instanceof IOException ? (IOException) exception : new IOException(exception);
        if (activity.shouldRetry(uri, new LoadException(error, errorCount + 1), false)) {
            // The retry starts with the raised count, so if it also fails the activity is asked
            // with 2.
            new TrackLoader(activity, factory, uri, referer, errorCount + 1).execute(null);
        }
    }
}
