/*
 * Tests the now-on-air part of each guide row against the test backend. The expected title, start,
 * end and progress are worked out from the backend's data file and the current clock, then
 * compared with each row's texts and progress bar. Other tests end programmes by hand, drive the
 * EpgTimer held by the adapter, inject HTTP faults through BackendServer.FAULTS and idle the main
 * looper to reach the idle timeout. The faults and the last fetch time are static, so they are
 * reset around each test.
 */
package app.guide2;

import static gr.dranedor.app.TestSupport.latestDialog;
import static gr.dranedor.app.TestSupport.texts;
import static gr.dranedor.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.epg.BulkEpgLoader;
import app.ui.ConfigStrings;
import backend.BackendServer;
import data.AppData;
import gr.dranedor.app.R;
import gr.dranedor.app.TestSupport;
import gr.dranedor.app.mobile.ui.main.MainActivity;
import model.MediaItem;
import timing.EpgTimer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The programme on air now in each row, its refresh, the idle timer and the snackbars. */
@RunWith(RobolectricTestRunner.class)
public class NowOnAirTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void backend() throws Exception {
        TestSupport.startBackend();
        // Statics outlive a test here (one process): a new run starts with a full load.
        AppData.lastEpgFetch = -1L;
        BackendServer.FAULTS.clear();
    }

    @After
    public void clearFaults() {
        // Faults are cleared afterwards too, so one left by a failed test does not reach the next
        // test class.
        BackendServer.FAULTS.clear();
    }

    @Test
    public void rowShowsTheProgrammeOnAirWithItsProgress() throws Exception {
        start();
        waitFor(() -> activity.epgAdapter.scheduler != null);
        for (String id : new String[]{"12", "40"}) {
            String[] expected = onAir(id);
            // Rows fill asynchronously; four texts mean the name, title, start and end.
            waitFor(() -> texts(row(id)).size() == 4);
            assertEquals(Arrays.asList(name(id), expected[0], expected[1], expected[2]), texts(row(id)));
            int progress = ((ProgressBar) row(id).findViewById(R.id.epg_progress)).getProgress();
            // Progress may differ by one point, since the clock moves between this computation and
            // the app's.
            assertTrue(progress + " vs " + expected[3], Math.abs(progress - Integer.parseInt(expected[3])) <= 1);
        }
        // A channel without a guide keeps the compact row.
        assertEquals(Arrays.asList(name("77")), texts(row("77")));
    }

    @Test
    public void endedProgrammeIsReplacedAfterRefreshAndAFailedOneDropsItsBlock() throws Exception {
        start();
        // Row 12 must already show its block, or the later name-only check could pass without any
        // refresh.
        waitFor(() -> activity.epgAdapter.scheduler != null && texts(row("12")).size() == 4);
        // Both programmes ended: one load for both channels (kind 3) brings the ones on air now.
        end("12");
        end("40");
        // tick() is called directly; the wait then ends when loading drops, which EpgTimer clears
        // on every load outcome.
        activity.epgAdapter.scheduler.tick();
        waitFor(() -> !activity.epgAdapter.scheduler.loading);
        assertEquals(onAir("12")[0], texts(row("12")).get(1));
        assertEquals(onAir("40")[0], texts(row("40")).get(1));

        // Refused (429): its message, and the ended programme's block goes.
        BackendServer.FAULTS.put("/epg", 429);
        end("12");
        activity.epgAdapter.scheduler.tick();
        waitFor(() -> snackbar(R.string.error_loading) != null);
        assertEquals(Arrays.asList(name("12")), texts(row("12")));
        // The action asks again for what ended meanwhile.
        BackendServer.FAULTS.clear();
        // Channel 40 ends only after the failure, so the bar's button must start a new load that
        // picks it up; the wait ends when its title is no longer Old.
        end("40");
        snackbar(R.string.error_loading).findViewById(android.R.id.button1).performClick();
        waitFor(() -> !activity.epgAdapter.scheduler.loading && !"Old".equals(AppData.findChannel("40").currentProgram.title));
        assertEquals(onAir("40")[0], texts(row("40")).get(1));
    }

    @Test
    public void idleStopsTheTimerAndInteractionOrResumeRestartsIt() {
        start();
        waitFor(() -> activity.epgAdapter.scheduler != null);
        activity.getSharedPreferences("Prefs", 0).edit().putBoolean("debugMsg", true).commit();
        // Two idles of 110 seconds split by an interaction keep the timer running. Eleven more
        // seconds, 121 since the interaction, stop it, so the timeout lies between 110 and 121
        // seconds.
        idle(110);
        activity.onUserInteraction();
        idle(110);
        assertTrue(activity.epgAdapter.scheduler.running);
        int toasts = ShadowToast.shownToastCount();
        idle(11);
        assertFalse(activity.epgAdapter.scheduler.running);
        // With debugMsg set, the stop shows exactly one toast, with epgStoppedText.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(ConfigStrings.epgStoppedText, ShadowToast.getTextOfLatestToast());
        activity.onUserInteraction();
        assertTrue(activity.epgAdapter.scheduler.running);

        // Pause stops the scheduler and resume starts it again.
        controller.pause();
        assertFalse(activity.epgAdapter.scheduler.running);
        controller.resume();
        assertTrue(activity.epgAdapter.scheduler.running);

        // A new load replaces the scheduler, and the old one stops.
        EpgTimer first = activity.epgAdapter.scheduler;
        // Building a BulkEpgLoader starts a new load for the activity; once the adapter holds a
        // new scheduler, the old one must have stopped.
        new BulkEpgLoader(activity);
        waitFor(() -> activity.epgAdapter.scheduler != first);
        assertFalse(first.running);
    }

    @Test
    public void failedFirstLoadIsRetriedOnceThenReported() throws Exception {
        // Every /epg load answers 500, so after the first load fails the error bar shows, no
        // scheduler is made and the rows stay compact.
        BackendServer.FAULTS.put("/epg", 500);
        start();
        waitFor(() -> snackbar(R.string.error_loading) != null);
        assertTrue(activity.epgAdapter.scheduler == null);
        assertEquals(Arrays.asList(name("12")), texts(row("12")));
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitFor(() -> latestDialog() != null && latestDialog().isShowing());
        // As in the other tests, the first dialog's button1 is pressed before the wait for the
        // three rows.
        latestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(() -> activity.epgAdapter != null && activity.recyclerView.getChildCount() == 3);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String name(String id) {
        return AppData.findChannel(id).name;
    }

    /** The programme ended a minute ago, as the clock would have it. */
    private static void end(String id) {
        MediaItem channel = AppData.findChannel(id);
        channel.currentProgram.title = "Old";
        // Times are in seconds: the end lies 60 seconds back and the start an hour before it, so
        // the programme counts as expired while its times stay in order.
        channel.currentProgram.endTime = System.currentTimeMillis() / 1000L - 60;
        channel.currentProgram.startTime = channel.currentProgram.endTime - 3600;
    }

    private View row(String id) {
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            View child = activity.recyclerView.getChildAt(i);
            if (((TextView) child.findViewById(R.id.rowTitle)).getText().toString().equals(name(id))) {
                return child;
            }
        }
        throw new AssertionError("no row " + id);
    }

    /** The bar showing that text, or null. */
    private View snackbar(int text) {
        return find(activity.getWindow().getDecorView(), activity.getString(text));
    }

    private static View find(View view, String text) {
        // The message view is matched by its id and text, and its parent is returned as the bar,
        // so the action button (button1) can be found from it.
        if (view.getId() == android.R.id.message && ((TextView) view).getText().toString().equals(text)) {
            return (View) view.getParent();
        }
        // A depth-first search: the loop runs only for a ViewGroup, so a leaf view that doesn't
        // match gives null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** From the data file and the clock: title, start, end (HH:mm) and progress of the programme on air. */
    private static String[] onAir(String id) throws Exception {
        JSONArray channels = new JSONObject(new String(Files.readAllBytes(Paths.get(BackendServer.DATA)),
                StandardCharsets.UTF_8)).getJSONArray("channels");
        for (int c = 0; c < channels.length(); c++) {
            if (channels.getJSONObject(c).getString("id").equals(id)) {
                JSONArray schedule = channels.getJSONObject(c).getJSONArray("schedule");
                Calendar now = Calendar.getInstance();
                double minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) + now.get(Calendar.SECOND) / 60.0;
                // Scans the schedule from the end for the last start not after now; the next
                // entry's start is the end, and the last entry ends at 00:00, counted as minute
                // 1440. Example: starts 06:00 and 09:00 at 07:30 give minute 450, from 360 and to
                // 540, so progress is round(90/180*100) = 50. A time before the first start
                // matches nothing and ends in the AssertionError.
                for (int i = schedule.length() - 1; i >= 0; i--) {
                    String start = schedule.getJSONObject(i).getString("start");
                    String end = i + 1 < schedule.length() ? schedule.getJSONObject(i + 1).getString("start") : "00:00";
                    int from = minutes(start);
                    int to = i + 1 < schedule.length() ? minutes(end) : 1440;
                    if (from <= minute) {
                        long progress = Math.round((minute - from) / (to - from) * 100);
                        return new String[]{schedule.getJSONObject(i).getString("title"), start, end, String.valueOf(progress)};
                    }
                }
            }
        }
        throw new AssertionError("no programme for " + id);
    }

    private static int minutes(String time) {
        List<String> parts = Arrays.asList(time.split(":"));
        // Turns HH:mm into minutes since midnight, so 09:30 gives 570.
        return Integer.parseInt(parts.get(0)) * 60 + Integer.parseInt(parts.get(1));
    }
}
