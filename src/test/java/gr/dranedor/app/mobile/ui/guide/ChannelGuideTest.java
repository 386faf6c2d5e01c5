/*
 * Drives the channel guide screen against the test backend and checks what it shows against the
 * channel records read straight from the backend's data file. Tests reach ChannelGuideActivity in
 * one of two ways: through the main list's alert button, whose started intent is reused to build
 * it, or directly with a channel id extra. The helper loaded polls until the visible pager page
 * has hidden its loading indicator, so every list or message check has to come after it. The
 * helper item reads the adapter's backing list for start times and expanded state, and midnight
 * gives local day boundaries in epoch seconds, the unit start times are compared in.
 */
package gr.dranedor.app.mobile.ui.guide;

import static gr.dranedor.app.TestSupport.latestDialog;
import static gr.dranedor.app.TestSupport.texts;
import static gr.dranedor.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.guide.ExpandClickListener;
import app.guide.ProgramAdapter;
import app.guide.ProgramFragment;
import app.guide.ProgramItem;
import app.guide.WeekPagerAdapter;

import backend.BackendServer;

import gr.dranedor.app.TestSupport;
import gr.dranedor.app.mobile.R;
import gr.dranedor.app.mobile.ui.main.MainActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ChannelGuideTest {

    /**
     * Each test loads channel or schedule data from the backend, so it has to be running before
     * any activity is built.
     */
    @Before
    public void backend() throws Exception {
        TestSupport.startBackend();
    }

    @Test
    public void alertButtonOpensTheWeekWithEachDaysProgrammes() throws Exception {
        // setup() takes the activity through create, start and resume. The first dialog that shows
        // is then confirmed with its positive button so that the channel list can load.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> latestDialog() != null && latestDialog().isShowing());
        latestDialog().findViewById(android.R.id.button1).performClick();
        JSONObject channel = channel("12");
        String name = channel.getString("name-en");
        // A one-element array lets the polling lambda hand back the matching row, since a lambda
        // can only capture effectively final locals.
        View[] row = new View[1];
        waitFor(() -> {
            // The null check covers early polls before the list exists. If several rows contain
            // the English name, the last one wins.
            for (int i = 0; main.recyclerView != null && i < main.recyclerView.getChildCount(); i++) {
                if (texts(main.recyclerView.getChildAt(i)).contains(name)) {
                    row[0] = main.recyclerView.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        row[0].findViewById(R.id.alertButton).performClick();
        // The alert button starts an activity, so its intent is taken from the shadow and used to
        // build the guide; this proves the channel reaches the guide through that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ChannelGuideActivity guide = Robolectric.buildActivity(ChannelGuideActivity.class, intent).setup().get();
        assertEquals(name, guide.<androidx.appcompat.widget.Toolbar>findViewById(R.id.guide_toolbar).getTitle());

        // Before EARLY_HOURS_END the strip holds an extra tab ahead of today, giving 8 tabs
        // instead of 7 and shifting every day's tab by one. For example, in the early hours today
        // is tab 1 and the week's last day is tab 7.
        boolean early = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < ChannelGuideActivity.EARLY_HOURS_END;
        ViewGroup strip = (ViewGroup) guide.tabs.getChildAt(0);
        assertEquals(early ? 8 : 7, strip.getChildCount());
        assertEquals(guide.getString(R.string.guide_today), ((TextView) strip.getChildAt(early ? 1 : 0)).getText().toString());
        // The expected texts are start, title and description for each entry in file order, the
        // order texts reads the rows in. Every day is expected to show this same schedule.
        List<String> expected = new ArrayList<>();
        JSONArray schedule = channel.getJSONArray("schedule");
        for (int i = 0; i < schedule.length(); i++) {
            expected.add(schedule.getJSONObject(i).getString("start"));
            expected.add(schedule.getJSONObject(i).getString("title"));
            expected.add(schedule.getJSONObject(i).getString("description"));
        }
        // Today, then the last day of the week: each page lists that day's schedule.
        for (int day : new int[]{0, 6}) {
            strip.getChildAt(early ? day + 1 : day).performClick();
            RecyclerView list = loaded(guide).findViewById(R.id.recycler_view);
            assertEquals(expected, texts(list));
            // The first item's start time must be that day's local midnight in seconds, so page 6
            // starts exactly six days after today's midnight.
            assertEquals(midnight(day), item(list, 0).program.startTime);
            assertChosenTab(strip, early ? day + 1 : day);
        }
        // A swipe to another day marks that day's tab.
        guide.pager.setCurrentItem(2);
        // The pager's page index is used directly as the tab index here, so page 2 must mark tab
        // 2.
        assertChosenTab(strip, 2);
    }

    /** Only the chosen day's tab shows in another colour. */
    private static void assertChosenTab(ViewGroup strip, int chosen) {
        // The reference colour comes from a tab other than the chosen one: tab 1 when tab 0 is
        // chosen, tab 0 otherwise. Each tab must differ from it exactly when it is the chosen one,
        // so a second coloured tab or an unmarked chosen tab fails.
        int plain = ((TextView) strip.getChildAt(chosen == 0 ? 1 : 0)).getCurrentTextColor();
        for (int i = 0; i < strip.getChildCount(); i++) {
            assertEquals(i == chosen, ((TextView) strip.getChildAt(i)).getCurrentTextColor() != plain);
        }
    }

    @Test
    @Config(qualifiers = "ar") // a locale with its own digits still asks for the day in ASCII digits
    public void tapExpandsAndCollapsesARowAndRebindingKeepsItsState() {
        // Clicking the first row flips its ProgramItem's expanded flag. notifyChanged over the
        // whole range then rebinds every row, so the max lines reflect each flag: unlimited when
        // expanded, one line when collapsed.
        View page = loaded(open("12"));
        RecyclerView list = page.findViewById(R.id.recycler_view);
        ProgramAdapter adapter = (ProgramAdapter) list.getAdapter();
        View first = list.getChildAt(0);
        first.performClick();
        assertTrue(item(list, 0).expanded);
        adapter.notifier.notifyChanged(0, adapter.getItemCount(), null);
        assertLines(Integer.MAX_VALUE, list.getChildAt(0));
        assertLines(1, list.getChildAt(1));
        // The row's holder bound to another (collapsed) programme shows it collapsed, and back.
        ExpandClickListener listener = (ExpandClickListener) shadowOf(first).getOnClickListener();
        // The click listener keeps the holder it was made for. Binding that same holder to
        // position 1 and back checks that binding sets max lines from each item's own state rather
        // than keeping what the row showed before.
        adapter.bindViewHolder(listener.holder, 1, null);
        assertLines(1, first);
        adapter.bindViewHolder(listener.holder, 0, null);
        assertLines(Integer.MAX_VALUE, first);
        // A second click collapses the row, and after a full rebind the first row is back to one
        // line.
        first.performClick();
        assertFalse(item(list, 0).expanded);
        adapter.notifier.notifyChanged(0, adapter.getItemCount(), null);
        assertLines(1, list.getChildAt(0));
    }

    /**
     * The 160dp height leaves room for only a few rows, so the on-air programme is visible only if
     * the list scrolls to it.
     */
    @Test
    @Config(qualifiers = "h160dp")
    public void todayScrollsToTheProgrammeOnAirAndYesterdayLoadsYesterday() throws Exception {
        ChannelGuideActivity guide = open("12");
        RecyclerView list = loaded(guide).findViewById(R.id.recycler_view);
        // Idling the main looper for 200 ms lets the scroll to the on-air programme run before the
        // rows' texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        long now = System.currentTimeMillis() / 1000L;
        List<String> shown = texts(list);
        JSONArray schedule = channel("12").getJSONArray("schedule");
        // The on-air entry is the last one whose start, read as hours and minutes after today's
        // midnight, is at or before now. For example, with starts 06:00 and 12:00 and now at
        // 09:30, entry 0 is on air; if no entry has started yet, index 0 stays.
        int onAir = 0;
        for (int i = 0; i < schedule.length(); i++) {
            String[] hm = schedule.getJSONObject(i).getString("start").split(":");
            if (midnight(0) + Integer.parseInt(hm[0]) * 3600L + Integer.parseInt(hm[1]) * 60L <= now) {
                onAir = i;
            }
        }
        assertTrue(shown + "", shown.contains(schedule.getJSONObject(onAir).getString("title")));

        // The extended range: 8 pages, the first one yesterday's.
        WeekPagerAdapter week = new WeekPagerAdapter(guide.getSupportFragmentManager(), guide.getLifecycle(), "12", true);
        guide.pager.setAdapter(week);
        guide.pager.setCurrentItem(0, false);
        assertEquals(8, week.a());
        // The fragment is read after setCurrentItem(0) has made the pager create it. The
        // visibility of its list is taken as the sign that its load has finished.
        ProgramFragment yesterday = (ProgramFragment) week.fragments.get(0);
        waitFor(() -> yesterday.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals(midnight(-1), ((ProgramItem) yesterday.programs.get(0)).program.startTime);
    }

    @Test
    public void failedLoadsShowTheirMessages() {
        // The backend knows no channel 999 (404); channel 77 has no schedule, so it fails (500).
        ChannelGuideActivity unknown = open("999");
        // An unknown channel ends in the generic unexpected-error text. A channel whose schedule
        // the backend fails to give ends in the no-program text instead.
        assertEquals(unknown.getString(R.string.error_unexpected), message(unknown));
        ChannelGuideActivity failing = open("77");
        assertEquals(failing.getString(R.string.error_no_program), message(failing));
    }

    private static ChannelGuideActivity open(String channelId) {
        Intent intent = new Intent().putExtra(ChannelGuideActivity.EXTRA_CHANNEL_ID, channelId);
        return Robolectric.buildActivity(ChannelGuideActivity.class, intent).setup().get();
    }

    /** The page on screen, once its loader has answered. */
    private static View loaded(ChannelGuideActivity guide) {
        // Among the pager's children the last visible one is taken. The wait ends only when that
        // page exists and its loading indicator is GONE, which happens whether the load succeeded
        // or failed.
        View[] page = new View[1];
        waitFor(() -> {
            for (int i = 0; i < guide.pager.getChildCount(); i++) {
                if (guide.pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                    page[0] = guide.pager.getChildAt(i);
                }
            }
            return page[0] != null && page[0].findViewById(R.id.loading_indicator).getVisibility() == View.GONE;
        });
        return page[0];
    }

    private static String message(ChannelGuideActivity guide) {
        View page = loaded(guide);
        // A failed load must leave the list GONE, and the message is then read from the empty
        // view.
        assertEquals(View.GONE, page.findViewById(R.id.recycler_view).getVisibility());
        return ((TextView) page.findViewById(R.id.empty_view)).getText().toString();
    }

    private static ProgramItem item(RecyclerView list, int position) {
        return (ProgramItem) ((ProgramAdapter) list.getAdapter()).items.get(position);
    }

    /**
     * Title and subtitle follow the row's state together: Integer.MAX_VALUE when expanded, 1 when
     * collapsed.
     */
    private static void assertLines(int lines, View row) {
        assertEquals(lines, ((TextView) row.findViewById(R.id.program_title)).getMaxLines());
        assertEquals(lines, ((TextView) row.findViewById(R.id.program_subtitle)).getMaxLines());
    }

    /**
     * The result is today's date at 00:00:00 in the default time zone, moved by the given number
     * of days, in epoch seconds. The integer division drops the milliseconds left over from
     * getInstance, and add rolls across month ends; -1 gives yesterday's midnight.
     */
    private static long midnight(int days) {
        Calendar day = Calendar.getInstance();
        day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        day.add(Calendar.DAY_OF_MONTH, days);
        return day.getTimeInMillis() / 1000L;
    }

    private static JSONObject channel(String id) throws Exception {
        // Reads the whole file the backend serves and returns the channel with the given id. It
        // returns null when no channel matches.
        JSONArray channels = new JSONObject(new String(Files.readAllBytes(Paths.get(BackendServer.DATA)), "UTF-8")).getJSONArray("channels");
        for (int i = 0; i < channels.length(); i++) {
            if (channels.getJSONObject(i).getString("id").equals(id)) {
                return channels.getJSONObject(i);
            }
        }
        return null;
    }
}
