/*
 * Shared mutable gesture sizes, plus the volume step. The two statics start at fixed defaults and
 * are overwritten by GlobalLayoutListener once the player view has a size. adjustVolume moves the
 * music stream by one unit per call, clamped to the device's range. It then switches the overlays
 * so that only the volume one is visible.
 */
package playergestures;

import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import gr.dranedor.app.R;

/**
 * Sizes and steps of the player's drag gestures; the player view's layout listener sets the
 * sizes from the view.
 */
public final class GestureUtils {
    /** Drags that start this close to an edge are left to the system. */
    public static float edgeMargin = 48f;
    /** Distance of drag per brightness or volume step. */
    public static float scrollThreshold = 20f;

    /** Moves the music volume one step up or down and shows it in the volume overlay. */
    public static void adjustVolume(AudioManager audioManager, LinearLayout volumeLayout, LinearLayout brightnessLayout,
                                    TextView statusView, TextView volumeLabel, LinearProgressIndicator volumeProgress,
                                    ImageView volumeIcon, boolean up) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + (up ? 1 : -1);
        // Clamped to 0..max. For example, with max 15 a step up at 15 stays at 15, and a step down
        // at 0 stays at 0.
        volume = Math.max(0, Math.min(volume, max));
        // Flags 0 means no system volume panel appears, since the overlay shows the level instead.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        volumeProgress.setProgressCompat(volume, false);
        volumeLabel.setText(String.valueOf(volume));
        volumeIcon.setImageResource(volume == 0 ? R.drawable.ic_volume_off : R.drawable.ic_volume_up);
        statusView.setVisibility(View.GONE);
        brightnessLayout.setVisibility(View.GONE);
        volumeLayout.setVisibility(View.VISIBLE);
    }
}
