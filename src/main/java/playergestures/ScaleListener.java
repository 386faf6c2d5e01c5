/*
 * A pinch switches the player between two resize modes; it does not scale the video continuously.
 */
package playergestures;

import android.view.ScaleGestureDetector;

import androidx.media3.ui.AspectRatioFrameLayout;

import gr.dranedor.app.mobile.ui.player.LivePlayerView;

/**
 * Pinch on the player: spreading fingers zooms the video to fill the screen, pinching fits it.
 */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final LivePlayerView playerView;

    public ScaleListener(LivePlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        // Factors within 0.95..1.05 are ignored, so finger jitter leaves the mode alone. For
        // example, 1.10 zooms and 0.90 fits.
        if (factor > 1.05f) {
            playerView.aspectRatioFrame.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        } else if (factor < 0.95f) {
            playerView.aspectRatioFrame.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        }
        // Returning true marks the event as handled, so the detector measures the next factor from
        // this event, not from the start of the gesture.
        return true;
    }
}
