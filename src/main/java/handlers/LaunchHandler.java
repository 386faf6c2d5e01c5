/*
 * Receives the outcome of resolving a stream from the channel list and always dismisses the
 * loading indicator first. A resolved stream is either handed to the cast presenter or opened in
 * PlayerActivity for a result, while offline, unsupported, failed and error outcomes become an
 * alert titled with the channel name. Nothing is shown once the activity is no longer alive.
 */
package handlers;

import android.app.Activity;
import android.app.AlertDialog;

import app.cast.CastMiniControllerPresenter;
import app.ui.AppUtils;

import callback.ResolveCallback;

import com.google.android.gms.internal.ads.Fj;

import errors.ErrorReporter;

import gr.dranedor.app.R;
import gr.dranedor.app.mobile.ui.player.PlayerActivity;

import model.MediaItem;
import model.StreamSource;

/**
 * Hears the outcome of a stream launched from the channel list (kind 28): hides the loading
 * dialog, then casts the stream, opens the player (request 10), or tells the user why not.
 */
public final class LaunchHandler implements ResolveCallback {
    /**
     * The request code PlayerActivity answers with RESULT_OK when the user presses back.
     */
    public static final int REQUEST_PLAYER = 10;

    public final Activity activity;
    public final CastMiniControllerPresenter castPresenter;
    public final MediaItem channel;
    public final Fj loading;

    public LaunchHandler(Activity activity, CastMiniControllerPresenter castPresenter, MediaItem channel, Fj loading, int kind) {
        this.activity = activity;
        this.castPresenter = castPresenter;
        this.channel = channel;
        this.loading = loading;
    }

    @Override
    public final void onResolved(StreamSource stream) {
        // Dismissed before the activity check, so the indicator is removed even when the activity
        // has gone.
        loading.dismiss();
        if (!AppUtils.isActivityAlive(activity)) {
            return;
        }
        // Casting needs both a stream marked for cast and a presenter; without either the stream
        // plays on the device.
        if (stream.forCast && castPresenter != null) {
            castPresenter.loadMedia(stream, channel);
        } else {
            activity.startActivityForResult(PlayerActivity.createIntent(activity, stream), REQUEST_PLAYER);
        }
    }

    @Override
    public final void onOffline() {
        showMessage(R.string.stream_offline);
    }

    @Override
    public final void onUnsupported() {
        showMessage(R.string.stream_unsupported);
    }

    @Override
    public final void onFailed() {
        showMessage(R.string.stream_failed);
    }

    @Override
    public final void onError(Exception exception) {
        ErrorReporter.report(this, exception);
        showMessage(R.string.stream_failed);
    }

    private void showMessage(int message) {
        // The same dismissal as on success, so every outcome clears the indicator.
        loading.dismiss();
        if (AppUtils.isActivityAlive(activity)) {
            // Only a live activity gets the dialog, whose single OK button just closes it.
            new AlertDialog.Builder(activity).setTitle(channel.name).setMessage(message)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }
}
