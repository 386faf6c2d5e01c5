/*
 * Drives PlayerActivity and its LivePlayerView with synthetic touches and checks stream choice
 * from the settings popup against the backend. player builds the activity from the given intent,
 * or from a default one for BASE + "40.m3u8". It then idles the main looper and asserts the player
 * took that URL. drag, tap and pinch are built from touch and fingers, which dispatch MotionEvents
 * stamped with the current uptime straight into the view. Idling ShadowLooper by set amounts then
 * drives the timed hiding of overlays and the controller.
 */
package gr.dranedor.app.mobile.ui.player;

import static app.guide2.PlayChannelTest.BASE;
import static app.guide2.PlayChannelTest.ROOT;
import static gr.dranedor.app.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.*;
import android.widget.PopupMenu;

import androidx.media3.ui.AspectRatioFrameLayout;

import app.guide2.PlayChannelTest;
import gr.dranedor.app.R;
import playergestures.GestureUtils;

import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {

    @Before
    public void backend() throws Exception {
        startBackend();
    }

    @Test
    public void playsTheStreamItsQualitiesAndTheChannelsOtherStreams() {
        // Radio Three's direct stream: the backend's playlist with two variants.
        PlayerActivity activity = player(PlayChannelTest.play(PlayChannelTest.start(), 2, 1));
        waitFor(() -> activity.tracks != null);
        activity.playerView.settingsButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The channel's streams, then auto and the two qualities.
        int auto = popup.getMenu().size() - 3;
        assertEquals("Stream " + auto, popup.getMenu().getItem(auto - 1).getTitle().toString());
        assertEquals("Quality: 1280x720", popup.getMenu().getItem(auto + 2).getTitle().toString());
        // Picking the 1280x720 quality switches to the high variant's playlist, and picking auto
        // goes back to the base playlist.
        pick(popup, auto + 2);
        assertEquals(BASE + "12-high.m3u8", activity.player.mediaUrl);
        pick(popup, auto);
        assertEquals(BASE + "12.m3u8", activity.player.mediaUrl);
        // Stream 1 is offline, and the player says so; stream 4 plays with its referer.
        pick(popup, 0);
        waitFor(() -> activity.playerView.errorView.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.stream_offline), activity.playerView.errorView.getText().toString());
        pick(popup, 3);
        // Stream 4 plays with Referer set to ROOT, and the error view left by stream 1 is GONE
        // again.
        waitFor(() -> ROOT.equals(activity.player.requestHeaders.get("Referer")));
        assertEquals(View.GONE, activity.playerView.errorView.getVisibility());
    }

    @Test
    public void dragsStepBrightnessOnTheLeftAndVolumeOnTheRightWithinTheirRange() {
        LivePlayerView view = player(null).playerView;
        // A quarter and three quarters of the width put the drags in the left and right halves.
        float left = view.getWidth() / 4f;
        float right = left * 3;
        // Each threshold crossed moves brightness by one and it stops at its ends. 40 steps up
        // stop at 30, one step down gives 29, and 40 down stop at 0.
        drag(view, left, 40);
        assertEquals("30", view.brightnessLabel.getText().toString());
        drag(view, left, -1);
        assertEquals("29", view.brightnessLabel.getText().toString());
        drag(view, left, -40);
        assertEquals("0", view.brightnessLabel.getText().toString());
        // Stream type 3 is AudioManager.STREAM_MUSIC. Volume clamps at its maximum and at 0 in the
        // same way, and the icon's centre colour differs between loud and silent.
        int max = view.audioManager.getStreamMaxVolume(3);
        drag(view, right, 40);
        assertEquals(max, view.audioManager.getStreamVolume(3));
        int loud = centreColour(view.volumeIcon);
        drag(view, right, -1);
        assertEquals(String.valueOf(max - 1), view.volumeLabel.getText().toString());
        drag(view, right, -40);
        assertEquals("0", view.volumeLabel.getText().toString());
        assertNotEquals(loud, centreColour(view.volumeIcon));
        // The overlay goes two seconds after the finger lifts.
        ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, view.volumeLayout.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, view.volumeLayout.getVisibility());
    }

    @Test
    public void tapShowsTheControllerForTwoSecondsAndTapHidesIt() {
        LivePlayerView view = player(null).playerView;
        tap(view);
        assertTrue(PlayerActivity.isStarted);
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertFalse(PlayerActivity.isStarted);
        assertEquals(View.GONE, view.controllerView.getVisibility());
        // With the controller hidden, the first tap shows it and the second hides it, leaving
        // isStarted false.
        tap(view);
        tap(view);
        assertFalse(PlayerActivity.isStarted);
        // Play and pause differ in colour; the stream menu and fullscreen buttons show words.
        int playing = centreColour(view.playButton);
        view.playButton.performClick();
        assertNotEquals(playing, centreColour(view.playButton));
        assertEquals(R.drawable.label_streams, shadowOf(view.settingsButton.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.label_fullscreen, shadowOf(view.fullscreenButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pinchOutZoomsTheVideoAndPinchInFitsIt() {
        LivePlayerView view = player(null).playerView;
        // Spreading the fingers from 200 to 300 px zooms the video, and closing them from 300 to
        // 200 px fits it again.
        pinch(view, 200, 300);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, view.aspectRatioFrame.getResizeMode());
        pinch(view, 300, 200);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, view.aspectRatioFrame.getResizeMode());
    }

    private static PlayerActivity player(Intent intent) {
        intent = intent != null ? intent : new Intent().putExtra(PlayerActivity.EXTRA_URL, BASE + "40.m3u8");
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(intent.getStringExtra(PlayerActivity.EXTRA_URL), activity.player.mediaUrl);
        return activity;
    }

    private static void pick(PopupMenu popup, int item) {
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(item));
    }

    // Above the play button, which sits in the middle.
    private static void tap(View view) {
        // Down then up at half the width and a quarter of the height, so the tap lands above the
        // play button in the middle.
        touch(view, 0, view.getWidth() / 2f, view.getHeight() / 4f);
        touch(view, 1, view.getWidth() / 2f, view.getHeight() / 4f);
    }

    /** A drag of steps thresholds (up when positive) after the move that starts it. */
    private static void drag(View view, float x, int steps) {
        // The drag starts at mid-height. The first move goes one pixel past the touch slop so that
        // the gesture begins, and each further move goes one pixel past
        // GestureUtils.scrollThreshold so that it counts as exactly one step. Actions 0, 2 and 1
        // are ACTION_DOWN, ACTION_MOVE and ACTION_UP.
        float y = view.getHeight() / 2f;
        float sign = Math.signum(steps);
        touch(view, 0, x, y);
        touch(view, 2, x, y -= sign * (ViewConfiguration.get(view.getContext()).getScaledTouchSlop() + 1));
        for (int i = 0; i < Math.abs(steps); i++) {
            touch(view, 2, x, y -= sign * (GestureUtils.scrollThreshold + 1));
        }
        touch(view, 1, x, y);
    }

    /** Two fingers on the diagonal through the middle, spread from one distance to another. */
    private static void pinch(View view, float from, float to) {
        // The shift puts pointer index 1 into the action's index bits, so POINTER_DOWN and
        // POINTER_UP refer to the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        fingers(view, MotionEvent.ACTION_DOWN, 1, from);
        fingers(view, MotionEvent.ACTION_POINTER_DOWN | second, 2, from);
        // The first move past the slop starts the scale; the next one scales.
        fingers(view, MotionEvent.ACTION_MOVE, 2, from + Math.signum(to - from) * 40);
        fingers(view, MotionEvent.ACTION_MOVE, 2, to);
        fingers(view, MotionEvent.ACTION_POINTER_UP | second, 2, to);
        fingers(view, MotionEvent.ACTION_UP, 1, to);
    }

    private static void fingers(View view, int action, int count, float spread) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // Finger 0 sits spread/2 up and left of the centre and finger 1 spread/2 down and
            // right, so they are spread apart on each axis. A spread of 200, for example, puts
            // each finger 100 px from the centre on both axes.
            coords[i].x = view.getWidth() / 2f + (i == 0 ? -spread : spread) / 2;
            coords[i].y = view.getHeight() / 2f + (i == 0 ? -spread : spread) / 2;
        }
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event at (x, y) with no meta state, timed now.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
