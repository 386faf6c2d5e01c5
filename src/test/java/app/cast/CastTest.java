/*
 * Exercises casting from MainActivity end to end against the test backend and the device object
 * returned by castContext.a(). Each test starts the activity, presses the first dialog's button
 * and waits for the three rows and the programmes of channels 12 and 40, then starts sessions
 * through that object. stop() ends any open session and tears the activity down, so no session
 * leaks into the next test. castStream drives a row's stream popup and waits until the media
 * client records a new load, and the tests then read the recorded loads, the session's messages
 * and the mini controller's views.
 */
package app.cast;

import static gr.dranedor.app.TestSupport.latestDialog;
import static gr.dranedor.app.TestSupport.texts;
import static gr.dranedor.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import app.ui.AppUtils;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import data.AppData;

import gr.dranedor.app.R;
import gr.dranedor.app.TestSupport;
import gr.dranedor.app.mobile.cast.DraneDorMiniController;
import gr.dranedor.app.mobile.cast.IntermediaryNotificationActivity;
import gr.dranedor.app.mobile.ui.main.MainActivity;

import java.util.List;

import model.MediaItem;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

/** Cast from the app's start: the stand-in device (u3.h) plays a receiver this machine lacks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // all three rows on screen
public class CastTest {
    /**
     * The port comes from the backend.port system property, 18080 when unset; the expected content
     * and logo URLs are built from this base.
     */
    private static final String BASE = "http://127.0.0.1:" + Integer.getInteger("backend.port", 18080);
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private u3.h devices;

    @Before
    public void start() throws Exception {
        TestSupport.startBackend();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Setup waits for a dialog and presses its button1 before it waits for the list.
        waitFor(() -> latestDialog() != null && latestDialog().isShowing());
        latestDialog().findViewById(android.R.id.button1).performClick();
        // Both guide channels need a valid programme, since later checks compare the EPG message
        // titles with theirs.
        waitFor(() -> activity.epgAdapter != null && activity.recyclerView.getChildCount() == 3
                && AppData.findChannel("12").currentProgram.isValid() && AppData.findChannel("40").currentProgram.isValid());
        devices = activity.castPresenter.castContext.a();
    }

    @After
    public void stop() {
        // Only a session still open is ended, so a test that ended its own does not end it twice.
        if (devices != null && devices.c() != null) devices.endSession(0);
        controller.pause().stop().destroy();
    }

    @Test
    public void startedSessionGetsInitAndATappedStreamLoadsOnTheDeviceAndShowsInTheMiniController() throws Exception {
        u3.d_2 session = devices.startSession(new CastDevice("Living Room TV"));
        // The first message after start goes on the init namespace and names the app's language;
        // the session has also registered a handler on the EPG namespace.
        assertEquals("urn:x-cast:init", session.messages.get(0)[0]);
        assertEquals(AppUtils.isGreek() ? "el" : "em", new JSONObject(session.messages.get(0)[1]).getString("lang"));
        assertTrue(session.i.callbacks.containsKey("urn:x-cast:epg"));

        // Row 1 is channel 40; its stream load carries the channel id, no custom data and the
        // channel logo as its first image.
        RemoteMediaClient client = castStream(1, 1);
        MediaItem channel = AppData.findChannel("40");
        MediaInfo media = client.loads.get(0).a;
        assertEquals(BASE + "/media/40-live.m3u8", media.contentUrl);
        assertEquals("40", media.C);
        assertNull(media.customData);
        assertEquals(BASE + "/logos/40.png", media.F.C.get(0).getUrl().toString());
        DraneDorMiniController mini = activity.miniController;
        assertEquals(List.of(channel.name, "Living Room TV"), texts(mini));
        // Until the player reports a state, the mini controller shows its progress indicator.
        assertEquals(View.VISIBLE, mini.progressIndicator.getVisibility());
        // The programme on air goes to the receiver on the EPG namespace.
        waitFor(() -> session.messages.size() == 2);
        JSONObject epg = new JSONObject(session.messages.get(1)[1]);
        assertEquals("urn:x-cast:epg", session.messages.get(1)[0]);
        assertEquals(channel.currentProgram.title, epg.getString("title"));

        // Player state 2 shows the pause icon and hides the progress; state 3 swaps to the play
        // icon with another centre colour; state 1 hides the whole controller.
        client.reportPlayerState(2);
        assertEquals(View.VISIBLE, mini.castButton.getVisibility());
        assertEquals(View.GONE, mini.progressIndicator.getVisibility());
        assertEquals(R.drawable.ic_cast_pause,
                shadowOf(mini.castButton.getDrawable()).getCreatedFromResId());
        int playing = TestSupport.centreColour(mini.castButton);
        client.reportPlayerState(3);
        assertEquals(R.drawable.ic_cast_play, shadowOf(mini.castButton.getDrawable()).getCreatedFromResId());
        assertNotEquals(playing, TestSupport.centreColour(mini.castButton));
        // Neighbours: Channel One before, Radio Three after, each button with its word.
        assertTrue(mini.previousButton.isEnabled() && mini.nextButton.isEnabled());
        assertEquals(R.drawable.label_previous, shadowOf(mini.previousButton.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.label_next, shadowOf(mini.nextButton.getDrawable()).getCreatedFromResId());
        client.reportPlayerState(1);
        assertEquals(View.GONE, mini.getVisibility());

        // Ending the session clears the presenter's session and keeps the controller hidden.
        devices.endSession(0);
        assertFalse(activity.castPresenter.controllerVisible);
        assertEquals(View.GONE, mini.getVisibility());
        assertNull(activity.castPresenter.castSession);
    }

    @Test
    public void drmKeysGoWithTheLoadAndAFailedHttpsLoadIsRetriedOverHttpOnly() throws Exception {
        u3.d_2 session = devices.startSession(new CastDevice("TV"));
        RemoteMediaClient client = session.d();
        // The queued error makes the next load fail. The row 2, entry 10 stream is an https URL,
        // so the failure brings a second load of the same path over http.
        client.loadErrors.add(new MediaError(104));
        castStream(2, 10);
        waitFor(() -> client.loads.size() == 2);
        assertEquals("https://localhost/media/77-live.m3u8", client.loads.get(0).a.contentUrl);
        assertEquals("http://localhost/media/77-live.m3u8", client.loads.get(1).a.contentUrl);

        // An http load that fails is not retried.
        client.loadErrors.add(new MediaError(104));
        castStream(2, 2);
        assertEquals(3, client.loads.size());
        MediaInfo drm = client.loads.get(2).a;
        assertEquals(BASE + "/media/12.m3u8", drm.contentUrl);
        // The load's custom data carries the stream's kid and key as JSON.
        assertEquals("{\"kid\":\"kid\",\"key\":\"key\"}", drm.customData);
        assertEquals(3, client.loads.size());
        assertTrue(texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.cast_media_error)));
    }

    @Test
    public void rowTapsSessionEventsAndReceiverMessages() throws Exception {
        u3.d_2 session = devices.startSession(new CastDevice("TV"));
        RemoteMediaClient client = castStream(1, 1);
        // A row tap on the channel already on the device does nothing; another channel's
        // backend stream cannot be cast, and the user is told.
        Dialog loading = (Dialog) activity.epgAdapter.adHelper.D;
        activity.recyclerView.getChildAt(1).findViewById(R.id.rowContainer).performClick();
        assertFalse(loading.isShowing());
        // Row 0's channel has a backend stream the device can't play. The test waits for the
        // loading dialog to close and another to take its place, and checks that no load was sent.
        activity.recyclerView.getChildAt(0).findViewById(R.id.rowContainer).performClick();
        waitFor(() -> !loading.isShowing() && latestDialog() != loading);
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.stream_unsupported)));
        assertEquals(1, client.loads.size());

        // The receiver asks for a channel's programme; an unknown channel hides it.
        int sent = session.messages.size();
        session.i.receive("urn:x-cast:epg", "{\"channelId\":\"12\"}");
        session.i.receive("urn:x-cast:epg", "{\"channelId\":\"nope\"}");
        assertEquals(AppData.findChannel("12").currentProgram.title, new JSONObject(session.messages.get(sent)[1]).getString("title"));
        assertFalse(new JSONObject(session.messages.get(sent + 1)[1]).getBoolean("show"));

        // Suspend hides the controller and resume shows it again, without sending a second init
        // message.
        devices.suspendSession(0);
        assertFalse(activity.castPresenter.controllerVisible);
        devices.resumeSession();
        assertTrue(activity.castPresenter.controllerVisible);
        assertEquals(1, session.messages.stream().filter(m -> m[0].equals("urn:x-cast:init")).count());

        // The mini controller's cast button ends the session.
        activity.miniController.castButton.performClick();
        assertNull(devices.c());
        assertFalse(activity.castPresenter.controllerVisible);

        // A failed start with status 2005 leaves the controller hidden. formatErrorMessage fills
        // the pattern with a name for the code and a reason, and a code with no name is written as
        // Cast session status code followed by the number.
        devices.failStart(new CastDevice("TV"), 2005);
        assertFalse(activity.castPresenter.controllerVisible);
        assertEquals("APPLICATION_NOT_RUNNING UNKNOWN_REASON", activity.castPresenter.formatErrorMessage("%s %s", 2005));
        assertEquals("Cast session status code 2155 UNKNOWN_REASON", activity.castPresenter.formatErrorMessage("%s %s", 2155));

        // Paused, the screen hears no session.
        controller.pause();
        devices.startSession(new CastDevice("TV"));
        assertFalse(activity.castPresenter.controllerVisible);

        // A screen whose options menu is not built yet hears a failed start without a route button.
        ActivityController<MainActivity> unbuilt = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        assertNull(unbuilt.get().castPresenter.mediaRouteButton);
        devices.failStart(new CastDevice("TV"), 2005);
        assertFalse(unbuilt.get().castPresenter.controllerVisible);
        unbuilt.pause().stop().destroy();
    }

    @Test
    public void castOptionsNameTheReceiverAndTheNotificationForwardsToMainActivity() {
        // The route menu item is visible and carries the route button as its action view; the cast
        // options name the receiver app id and send notification taps to
        // IntermediaryNotificationActivity.
        assertTrue(activity.castPresenter.mediaRouteMenuItem.isVisible());
        assertEquals(activity.castPresenter.mediaRouteButton, activity.castPresenter.mediaRouteMenuItem.getActionView());
        castoptions.ExecutorHolder options = activity.castPresenter.castContext.options;
        assertEquals("5B223A4D", options.receiverApplicationId);
        String target = options.castMediaOptions.notificationOptions.targetActivityClassName;
        assertEquals(IntermediaryNotificationActivity.class.getName(), target);
        // Creating the forwarding activity starts MainActivity with FLAG_ACTIVITY_REORDER_TO_FRONT
        // and finishes itself, so an existing MainActivity is brought forward instead of a second
        // one being built.
        IntermediaryNotificationActivity forward = Robolectric.buildActivity(IntermediaryNotificationActivity.class).create().get();
        Intent next = shadowOf(forward).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, next.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        assertTrue(forward.isFinishing());
    }

    /** Taps a row's stream menu entry while casting; returns the device's media client once it got the load. */
    private RemoteMediaClient castStream(int row, int entry) {
        RemoteMediaClient client = devices.c().d();
        // The load count is taken before the tap, so the wait ends only on a load this call
        // caused. The popup's click listener is invoked directly on the chosen item.
        int loads = client.loads.size();
        activity.recyclerView.getChildAt(row).findViewById(R.id.menuButton).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(entry));
        waitFor(() -> client.loads.size() > loads);
        return client;
    }
}
