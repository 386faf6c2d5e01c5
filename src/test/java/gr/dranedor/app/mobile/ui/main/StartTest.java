/*
 * Covers MainActivity's start: the terms on a first run, certificate sync, the channel list and
 * chips built from the backend's data, the television notice and grid, and failed or altered data.
 * Several tests write a changed copy of the data file to a temp file and point the backend at it
 * with useBackendData. They always switch back to BackendServer.DATA in a finally block so that
 * later tests get the normal data. waitForDialog waits for a showing dialog other than the one
 * passed in, which lets a test step from one dialog to the next. Helpers from
 * ChipFavouriteThemeTest are reused for setup, starting, chip clicks and reading row names.
 */
package gr.dranedor.app.mobile.ui.main;

import static gr.dranedor.app.TestSupport.latestDialog;
import static gr.dranedor.app.TestSupport.texts;
import static gr.dranedor.app.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.guide2.ChipFavouriteThemeTest;

import backend.BackendServer;

import gr.dranedor.app.R;
import gr.dranedor.app.TestSupport;
import gr.dranedor.app.common.DraneDorApplication;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start, first run (certificates, terms) and the channel list. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void backend() throws Exception {
        TestSupport.startBackend();
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Dialog waitForDialog(Dialog previous) {
        // Passing the previous dialog makes the wait skip it while it is still the latest one.
        // That is how the tutorial is found only once it has replaced the terms dialog.
        waitFor(() -> latestDialog() != null && latestDialog() != previous && latestDialog().isShowing());
        return latestDialog();
    }

    private static List<String> shown(MainActivity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void firstRunAcceptsTheTermsAndListsChannelsAndChipsFromTheData() {
        MainActivity activity = start();
        Dialog terms = waitForDialog(null);
        assertTrue(texts(terms.getWindow().getDecorView()).contains(activity.getString(R.string.privacy_title)));
        terms.findViewById(android.R.id.button1).performClick();

        // The data gives three channels. The chip group's four children include the News and Music
        // chips.
        waitFor(() -> activity.recyclerView.getChildCount() == 3);
        assertTrue(activity.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getBoolean("termsPrivacyAccepted", false));
        List<String> screen = shown(activity);
        assertTrue(screen.containsAll(Arrays.asList("Channel One", "Channel Two", "Radio Three", "News", "Music")));
        assertEquals(4, activity.chipGroup.getChildCount());
        // Each row shows its channel's logo, told apart by colour.
        waitFor(() -> logos(activity).size() == 3);
        // Three loaded logos with three distinct centre colours show that each row loaded its own
        // image rather than repeating one.
        assertEquals(3, new HashSet<>(logos(activity)).size());
        // The tutorial follows until it is seen.
        Dialog tutorial = waitForDialog(terms);
        assertTrue(texts(tutorial.getWindow().getDecorView()).contains(activity.getString(R.string.tutorial_title)));

        // A later run skips the terms and lists the channels straight away.
        MainActivity later = start();
        waitFor(() -> later.recyclerView != null && later.recyclerView.getChildCount() == 3);
        // On the later run termsPrivacyAccepted is already stored, so whichever dialog is latest
        // must not be the terms dialog.
        assertFalse(texts(latestDialog().getWindow().getDecorView()).contains(later.getString(R.string.privacy_title)));
    }

    /** The centre colour of each row's logo that has loaded. */
    private static List<Integer> logos(MainActivity activity) {
        // Rows whose logo has no drawable yet are skipped, so the list's size counts loaded logos
        // and can be waited on.
        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            ImageView logo = activity.recyclerView.getChildAt(i).findViewById(R.id.logo);
            if (logo.getDrawable() != null) {
                colours.add(TestSupport.centreColour(logo));
            }
        }
        return colours;
    }

    @Test
    public void onATelevisionInLandscapeTheNoticeShowsOnceTheListIsAGridAndCastIsHidden() {
        RuntimeEnvironment.setQualifiers("land");
        // The land qualifier plus FEATURE_LEANBACK make the device a television in landscape.
        // Terms and tutorial are marked done so that the first dialog is the television notice.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("termsPrivacyAccepted", true).putBoolean("tutorialSeen", true).commit();
        MainActivity activity = start();
        Dialog notice = waitForDialog(null);
        assertTrue(texts(notice.getWindow().getDecorView()).contains(activity.getString(R.string.tv_support)));
        assertTrue(activity.recyclerView.getLayoutManager() instanceof GridLayoutManager);
        waitFor(() -> activity.recyclerView.getChildCount() == 3);
        // The first row's two tiles line up under the same edge spacing.
        assertEquals(activity.recyclerView.getChildAt(0).getTop(), activity.recyclerView.getChildAt(1).getTop());
        assertTrue(activity.recyclerView.getChildAt(2).getTop() > activity.recyclerView.getChildAt(0).getBottom());
        // Without cast the menu keeps the route item, hidden.
        assertNull(activity.castPresenter);
        assertFalse(activity.optionsMenu.findItem(R.id.media_route_menu_item).isVisible());

        // After the notice is dismissed, a second start shows no new dialog: the latest dialog is
        // still the same object.
        notice.dismiss();
        MainActivity again = start();
        waitFor(() -> again.recyclerView != null && again.recyclerView.getAdapter() != null);
        assertSame(notice, latestDialog());
    }

    @Test
    public void aChannelWithoutALogoShowsNone() throws Exception {
        // A third channel (an id whose logo no earlier test has cached) has none; the others'
        // files are named where they stand.
        JSONObject data = new JSONObject(Files.readString(Paths.get(BackendServer.DATA)));
        JSONArray channels = data.getJSONArray("channels");
        for (int i = 0; i < channels.length(); i++) {
            JSONObject channel = channels.getJSONObject(i);
            // Each logo is rewritten as an absolute path resolved next to the original data file,
            // because the copy sits in the temp directory.
            channel.put("logo", Paths.get(BackendServer.DATA).resolveSibling(channel.getString("logo")).toAbsolutePath().toString());
        }
        // The third channel gets id 78 and loses its logo key. put returns the same object, so
        // remove acts on that channel.
        channels.getJSONObject(2).put("id", "78").remove("logo");
        File file = File.createTempFile("nologo", ".json");
        Files.writeString(file.toPath(), data.toString());
        TestSupport.useBackendData(file.getPath());
        try {
            ChipFavouriteThemeTest.setUp();
            MainActivity activity = ChipFavouriteThemeTest.start();
            // Waiting for two loaded logos makes sure the row about to be rebound already shows
            // one.
            waitFor(() -> logos(activity).size() == 2);
            // The music chip binds Radio Three to a row that showed a logo before.
            ChipFavouriteThemeTest.showsAfter(activity, () -> ChipFavouriteThemeTest.chip(activity, "Music").performClick(),
                    "Channel Two", "Radio Three");
            // Row 1 held a logo before the Music chip. Its null drawable shows that binding clears
            // a reused logo when the channel has none.
            assertNull(activity.recyclerView.getChildAt(1).<ImageView>findViewById(R.id.logo).getDrawable());
        } finally {
            TestSupport.useBackendData(BackendServer.DATA);
        }
    }

    @Test
    public void aChannelWithoutStreamsLeavesTheList() throws Exception {
        // The first channel has none: its row goes while the list binds, and the rows follow.
        JSONObject data = new JSONObject(Files.readString(Paths.get(BackendServer.DATA)));
        // An empty content array leaves the first channel with no streams.
        data.getJSONArray("channels").getJSONObject(0).put("content", new JSONArray());
        File file = File.createTempFile("nostreams", ".json");
        Files.writeString(file.toPath(), data.toString());
        TestSupport.useBackendData(file.getPath());
        try {
            ChipFavouriteThemeTest.setUp();
            MainActivity activity = start();
            waitFor(() -> activity.epgAdapter != null && ChipFavouriteThemeTest.rows(activity).size() == 2);
            assertEquals(Arrays.asList("Channel Two", "Radio Three"), ChipFavouriteThemeTest.rows(activity));
            // The adapter's count also drops to two, so the channel is gone from the data and not
            // only from the visible rows.
            assertEquals(2, activity.epgAdapter.getItemCount());
        } finally {
            TestSupport.useBackendData(BackendServer.DATA);
        }
    }

    @Test
    public void denyingTheTermsClosesTheApp() {
        MainActivity activity = start();
        // button2 is the negative button. Denying finishes the activity and writes no
        // termsPrivacyAccepted key at all.
        waitForDialog(null).findViewById(android.R.id.button2).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(activity.getSharedPreferences("Prefs", Context.MODE_PRIVATE).contains("termsPrivacyAccepted"));
    }

    @Test
    public void certificateSyncDownloadsTheMissingAndDeletesTheStale() throws Exception {
        File directory = new File(RuntimeEnvironment.getApplication().getFilesDir(), "certificates");
        // The certificates directory is made beforehand holding one extra file, which the sync
        // must delete.
        assertTrue(directory.mkdirs());
        File stale = new File(directory, "stale.pem");
        Files.write(stale.toPath(), new byte[]{1});

        start();
        // The first dialog showing marks the point by which the sync has run. Afterwards only
        // backend.pem remains and the trust store is set.
        waitForDialog(null);
        assertFalse(stale.exists());
        assertEquals(Arrays.asList("backend.pem"), Arrays.asList(directory.list()));
        assertNotNull(DraneDorApplication.trustStore);
    }

    @Test
    public void aFailedChannelLoadShowsItsError() throws Exception {
        File broken = File.createTempFile("broken", ".json");
        // A data file with categories but no channels makes the channel load fail. After the terms
        // are accepted, waitForDialog(null) finds the error dialog because the accepted terms
        // dialog no longer shows.
        Files.write(broken.toPath(), "{\"categories\": []}".getBytes());
        TestSupport.useBackendData(broken.getPath());
        try {
            MainActivity activity = start();
            waitForDialog(null).findViewById(android.R.id.button1).performClick();
            Dialog error = waitForDialog(null);
            assertTrue(texts(error.getWindow().getDecorView()).contains(activity.getString(R.string.error_msg)));
        } finally {
            TestSupport.useBackendData(BackendServer.DATA);
        }
    }
}
