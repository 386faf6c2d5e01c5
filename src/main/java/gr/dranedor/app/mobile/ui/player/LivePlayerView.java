/*
 * A live player view that adds touch gestures on top of PlayerViewBase. Each touch goes through
 * onTouchEvent to the scale detector, and after a down event also to gestureHelper's gesture
 * detector. A vertical drag on the left half steps a brightness level in 0..30, and on the right
 * half GestureUtils adjusts the volume. A single tap hides or shows the controller depending on
 * PlayerActivity.isStarted. When the finger lifts, hiding is scheduled after 2000 ms. The drag
 * state is shared between onDown and onScroll through scrollAccumulator and gestureMode.
 */
package gr.dranedor.app.mobile.ui.player;

import runnables.DelayedAction;

import settings.LoadException;

import gestures.GestureHelper;

import drawables.DrawableLoader;

import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.media3.ui.AspectRatioFrameLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import gr.dranedor.app.R;

import playergestures.GestureUtils;
import playergestures.GlobalLayoutListener;
import playergestures.ScaleListener;

import castsupport.TintHelper;

import playerview.PlayerControlView;
import playerview.PlayerViewBase;

public final class LivePlayerView extends PlayerViewBase implements GestureDetector.OnGestureListener {
    public final AspectRatioFrameLayout aspectRatioFrame;
    public final GestureHelper gestureHelper;
    public final CircularProgressIndicator bufferingIndicator;
    public final AudioManager audioManager;
    public final PlayerControlView controllerView;
    public final LinearLayout volumeLayout, brightnessLayout;
    public final TextView statusView, volumeLabel, brightnessLabel;
    public final LinearProgressIndicator volumeProgress, brightnessProgress;
    public final AppCompatImageButton playButton;
    public final LoadException brightnessController;

    public final DrawableLoader playIcon, pauseIcon;
    public final LayerDrawable playButtonBackground;

    /**
     * Height over width of the display, e.g. 2400x1080 pixels gives about 2.22.
     */
    public final float screenAspectRatio;
    public final DelayedAction hideControlsRunnable;
    public final ScaleGestureDetector scaleDetector;
    /**
     * A value of 0 means no scroll since onDown. The tiny 0.0001 marks the first scroll as
     * consumed and is also the reset after each step, so a value of 0 is never seen mid-drag.
     */
    public float scrollAccumulator;
    public boolean unusedFlag;
    public int unusedLevel;
    public final ImageView volumeIcon;

    public final AppCompatImageButton rewindButton;
    public final AppCompatImageButton forwardButton;
    public final TextView timeView;
    public final TextView durationView;
    public final TextView liveLabelView;
    public final LinearProgressIndicator seekProgress;
    public final TextView seekLabelView;
    public final Space spacerStart;
    public final Space spacerMiddleStart;
    public final Space spacerMiddleEnd;
    public final Space spacerEnd;
    public final AppCompatImageButton fullscreenButton;
    public final AppCompatImageButton settingsButton;


    /**
     * onScroll adjusts levels only in mode 2, which onDown restores. On finger up, mode 1 clears
     * the custom error message instead of scheduling the hide.
     */
    public int gestureMode = 2;
    public boolean gestureActive;
    /**
     * While true, showController() does nothing.
     */
    public boolean controlsLocked = false;

    @Override
    public final void showController() {
        if (!controlsLocked) {
            showController(shouldShowIndefinitely());
        }
    }

    public LivePlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        scrollAccumulator = 0.0F;

        gestureHelper = new GestureHelper(context, this);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The context must be a ContextWrapper, or the cast fails; the controller gets its base
        // context.
        brightnessController = new LoadException(((ContextWrapper) context).getBaseContext());
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));

        volumeLayout = findViewById(R.id.media_volume_layout);
        brightnessLayout = findViewById(R.id.media_brightness_layout);
        statusView = findViewById(R.id.error_message);
        volumeLabel = volumeLayout.findViewById(R.id.volume_text_view);
        brightnessLabel = brightnessLayout.findViewById(R.id.brightness_text_view);
        volumeProgress = volumeLayout.findViewById(R.id.media_volume_level);
        brightnessProgress = brightnessLayout.findViewById(R.id.media_brightness_level);
        volumeIcon = volumeLayout.findViewById(R.id.media_volume_icon);

        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // A non-positive maximum, or one already equal to 30, leaves the indicator's max
        // unchanged.
        if (maxVolume > 0 && maxVolume != 30) volumeProgress.setMax(maxVolume);

        controllerView = findViewById(R.id.player_controller);
        aspectRatioFrame = findViewById(R.id.exo_content_frame);
        bufferingIndicator = findViewById(R.id.player_progress);

        playButton = controllerView.findViewById(R.id.exo_play_pause);

        fullscreenButton = controllerView.findViewById(R.id.exo_fullscreen);
        fullscreenButton.setImageTintList(TintHelper.getTintList(getContext(), R.color.white));
        settingsButton = controllerView.findViewById(R.id.exo_settings);
        settingsButton.setImageTintList(TintHelper.getTintList(getContext(), R.color.white));

        playIcon = DrawableLoader.create(context, R.drawable.ic_play_24dp);
        pauseIcon = DrawableLoader.create(context, R.drawable.play_pause_pause);
        // The play button's background must be a LayerDrawable, or the cast throws.
        playButtonBackground = (LayerDrawable) playButton.getBackground();

        rewindButton = controllerView.findViewById(R.id.exo_rew);
        forwardButton = controllerView.findViewById(R.id.exo_ffwd);
        timeView = controllerView.findViewById(R.id.exo_position);
        durationView = controllerView.findViewById(R.id.exo_duration);
        liveLabelView = controllerView.findViewById(R.id.exo_live_label);
        seekProgress = controllerView.findViewById(R.id.exo_progress);
        seekLabelView = controllerView.findViewById(R.id.exo_live_time);
        spacerStart = controllerView.findViewById(R.id.exo_spacer_start);
        spacerMiddleStart = controllerView.findViewById(R.id.exo_spacer_middle_start);
        spacerMiddleEnd = controllerView.findViewById(R.id.exo_spacer_middle_end);
        spacerEnd = controllerView.findViewById(R.id.exo_spacer_end);


        hideControlsRunnable = new DelayedAction(this, 27);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenAspectRatio = (float) displayMetrics.heightPixels / displayMetrics.widthPixels;

        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, 0));
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        // Each new touch starts with an empty accumulator in mode 2. Returning false leaves the
        // down event unconsumed here.
        scrollAccumulator = 0f;
        gestureMode = 2;
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Drags that start within edgeMargin of any edge are ignored.
        if (e1.getY() < GestureUtils.edgeMargin || e1.getX() < GestureUtils.edgeMargin ||
            e1.getY() > (float) getHeight() - GestureUtils.edgeMargin ||
            e1.getX() > (float) getWidth() - GestureUtils.edgeMargin) {
            return false;
        }

        // The first scroll after onDown only arms the accumulator, and its distance is discarded.
        if (scrollAccumulator == 0.0F) {
            scrollAccumulator = 0.0001f;
            return false;
        }

        if (gestureMode == 2) {
            // distanceY is the previous Y minus the current Y, so dragging up makes the sum
            // positive.
            scrollAccumulator += distanceY;
            // Crossing the threshold makes one step of change; the reset at the end means each
            // further step needs another threshold's worth of travel.
            if (Math.abs(scrollAccumulator) > GestureUtils.scrollThreshold) {
                // Left half adjusts brightness, right half adjusts volume
                if (e1.getX() < getWidth() / 2) {
                    int dir = scrollAccumulator > 0f ? 1 : 0;
                    LoadException system = brightnessController;
                    // A level of -1 means not yet read, so the first step seeds it from the system
                    // brightness setting.
                    if (system.level == -1) {
                        ContentResolver resolver = ((Context) system.context).getContentResolver();
                        int raw;
                        try {
                            int si = Settings.System.getInt(resolver, "screen_brightness");
                            // Widening max and min to include the current setting keeps si within
                            // them, so norm stays in 0..12.
                            int max = Math.max(system.invokeIntMethod("getMaximumScreenBrightnessSetting", 255), si);
                            int min = Math.min(system.invokeIntMethod("getMinimumScreenBrightnessSetting", 0), si);
                            if (Build.VERSION.SDK_INT >= 28) {
                                // From API 28 the setting is passed through a curve (square root
                                // up to 1, logarithm above) and then scaled to 0..30. For example,
                                // si=128 with min 0 and max 255 gives norm≈6.02 and cv≈0.872, so
                                // the level is 26. The linear branch gives 15 for the same input.
                                float norm = ((float) si - (float) min) / ((float) max - (float) min) * 12f;
                                float cv = norm <= 1f ? (float) Math.sqrt(norm) * 0.5f : (float) Math.log(norm - 0.28466892f) * 0.17883277f + 0.5599107f;
                                raw = Math.round(Math.round(cv * 65535.0F + 0.0F) / 65535.0F * 30.0F);
                            } else {
                                raw = Math.round(((float) si - (float) min) / ((float) max - (float) min) * 30.0F);
                            }
                        } catch (Settings.SettingNotFoundException e) {
                            // Without the setting the level starts in the middle of 0..30.
                            raw = 30 / 2;
                        }
                        system.level = raw;
                    }

                    int step = system.level;
                    // Each step moves the level by one, and the result is clamped to 0..30.
                    int next = step + (dir != 0 ? 1 : -1);
                    if (next < 0) system.level = 0;
                    else system.level = Math.min(next, 30);

                    // Level 0 gives 0.064², about 0.0041; level 15 gives 0.532², about 0.283;
                    // level 30 gives 1.0² = 1.0. Squaring makes the low steps finer.
                    double bright = system.level * 0.031200000000000002 + 0.064;
                    system.setBrightness((float) (bright * bright));

                    brightnessProgress.setProgressCompat(system.level, false);
                    brightnessLabel.setText(String.valueOf(system.level));
                    // Only the brightness overlay stays visible; the status text and volume
                    // overlay are hidden.
                    statusView.setVisibility(View.GONE);
                    volumeLayout.setVisibility(View.GONE);
                    brightnessLayout.setVisibility(View.VISIBLE);
                } else {
                    boolean up = scrollAccumulator > 0f;
                    GestureUtils.adjustVolume(audioManager, volumeLayout, brightnessLayout, statusView, volumeLabel, volumeProgress, volumeIcon, up);
                }
                // Resetting to the sentinel rather than 0 keeps the next scroll from being
                // discarded as a first one.
                scrollAccumulator = 0.0001f;
            }
        }
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent event) {
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();

        // On ACTION_DOWN, any pending hide is cancelled and the gesture detector starts receiving
        // events.
        if (action == 0) {
            removeCallbacks(hideControlsRunnable);
            gestureActive = true;
        } else if (action == 1 && gestureActive) {
            if (gestureMode == 1) {
                setCustomErrorMessage(null);
            } else {
                postDelayed(hideControlsRunnable, 2000L);
            }
            setControllerShowTimeoutMs(2000);
        }

        if (gestureActive) ((GestureDetector) gestureHelper.gestureDetector).onTouchEvent(event);
        // Returning true keeps the rest of the touch stream coming to this view.
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        // When PlayerActivity.isStarted is set, a tap hides the controller; otherwise it shows it,
        // which controlsLocked can block.
        if (PlayerActivity.isStarted) {
            hideController();
        } else {
            showController();
        }
        return true;
    }
}
