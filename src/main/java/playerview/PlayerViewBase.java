/*
 * Inflates its layout once and looks up the controller, the buffering indicator and the error
 * text. setPlayer registers this view as the player's listener and applies the current state, and
 * player callbacks then drive the indicator and the error message. showController and
 * hideController share one posted hideAction, so only the latest timeout can hide the controller.
 * visibilityListener is told of every show and hide.
 */
package playerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;

import gr.dranedor.app.R;

/**
 * Base of the player view: lays out the video frame, buffering indicator, message and controller,
 * follows its player's state, and shows the controller for a timeout (or for good while nothing
 * plays).
 */
public class PlayerViewBase extends FrameLayout implements ExoPlayer.Listener {

    public interface ControllerVisibilityListener {
        void onVisibilityChanged(int visibility);
    }

    public final PlayerControlView controller;
    public final View bufferingView;
    public final TextView errorView;
    public ExoPlayer player;
    public ControllerVisibilityListener visibilityListener;
    /**
     * Milliseconds the controller stays up after a timed show.
     */
    public int controllerShowTimeoutMs = 5000;
    /**
     * A single runnable instance, so removeCallbacks cancels exactly the action posted earlier.
     */
    private final Runnable hideAction = this::hideController;

    public PlayerViewBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.live_player_view, this);
        controller = findViewById(R.id.player_controller);
        bufferingView = findViewById(R.id.player_progress);
        errorView = findViewById(R.id.error_message);
    }

    public void setPlayer(ExoPlayer player) {
        this.player = player;
        if (player != null) {
            player.addListener(this);
            // Applies the present state at once, because the listener only hears later changes.
            onPlaybackStateChanged(player.getPlaybackState());
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // The indicator is visible only while buffering and hidden in every other state.
        bufferingView.setVisibility(state == ExoPlayer.STATE_BUFFERING ? VISIBLE : GONE);
        if (state == ExoPlayer.STATE_READY) {
            // A player that becomes ready clears any earlier error message.
            setCustomErrorMessage(null);
        }
    }

    @Override
    public void onPlayerError(Exception error) {
        bufferingView.setVisibility(GONE);
        setCustomErrorMessage(getContext().getString(R.string.stream_failed));
    }

    public void setControllerVisibilityListener(ControllerVisibilityListener listener) {
        this.visibilityListener = listener;
    }

    public void setControllerShowTimeoutMs(int timeoutMs) {
        this.controllerShowTimeoutMs = timeoutMs;
    }

    /** While nothing plays, the controller stays up. */
    public boolean shouldShowIndefinitely() {
        if (player == null) {
            return true;
        }
        int state = player.getPlaybackState();
        // When the player is idle, ended or paused (playWhenReady false), there is no playback for
        // a timeout to wait on.
        return state == ExoPlayer.STATE_IDLE || state == ExoPlayer.STATE_ENDED
                || !player.getPlayWhenReady();
    }

    public void showController() {
        showController(shouldShowIndefinitely());
    }

    public void showController(boolean indefinitely) {
        // Cancels any pending hide first, so a new show restarts the timeout. With 5000 ms, shows
        // at 0 s and 3 s hide the controller at 8 s.
        removeCallbacks(hideAction);
        controller.show();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(VISIBLE);
        }
        if (!indefinitely) {
            postDelayed(hideAction, controllerShowTimeoutMs);
        }
    }

    public void hideController() {
        // A hide also drops any timed hide still pending.
        removeCallbacks(hideAction);
        controller.hide();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(GONE);
        }
    }

    /** Shows message over the video, or hides the message when it is null. */
    public void setCustomErrorMessage(CharSequence message) {
        errorView.setText(message);
        errorView.setVisibility(message == null ? GONE : VISIBLE);
    }
}
