/*
 * Exercises the about dialog opened from MainActivity's menu. Each entry starts its intent and
 * closes the dialog, the rating dialog leads to the store page, and ten quick taps on the version
 * line toggle the debugMsg preference. The @Before hook starts the backend and stores
 * termsPrivacyAccepted before the activity is built. It then waits until rows show and a dialog is
 * up. open() clicks the menu item and returns the latest dialog; tap() does that and then clicks
 * one view inside it.
 */
package app.ui.listeners;

import static gr.dranedor.app.TestSupport.latestDialog;
import static gr.dranedor.app.TestSupport.texts;
import static gr.dranedor.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import data.AppData;

import gr.dranedor.app.R;
import gr.dranedor.app.TestSupport;
import gr.dranedor.app.mobile.ui.main.MainActivity;

import java.util.List;

import model.Category;
import model.MediaItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The about/options dialog from the app's menu: its entries, the rating dialog and the debug taps. */
@RunWith(RobolectricTestRunner.class)
public class AboutDialogTest {
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        TestSupport.startBackend();
        // commit() writes synchronously, so the value is in place before the activity reads its
        // preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("termsPrivacyAccepted", true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog waited for here is the one the first test answers as the tutorial.
        waitFor(() -> activity.recyclerView != null && activity.recyclerView.getChildCount() > 0 && latestDialog() != null && latestDialog().isShowing());
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    }

    private Dialog open() {
        // clickMenuItem returns false when no item with that id handled the click, which fails the
        // test at once.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_about));
        assertTrue(latestDialog().isShowing());
        return latestDialog();
    }

    /** Opens the about dialog from the menu and taps one of its views. */
    private Dialog tap(int viewId) {
        Dialog about = open();
        about.findViewById(viewId).performClick();
        // A condition that is already true still idles the main looper once, letting work posted
        // by the click run.
        waitFor(() -> true);
        return about;
    }

    @Test
    public void eachEntryStartsItsJobAndClosesTheMenu() {
        // The tutorial's Done (app.ui.DialogDismissListener) stores tutorialSeen and closes.
        Dialog tutorial = latestDialog();
        tutorial.findViewById(android.R.id.button1).performClick();
        assertFalse(tutorial.isShowing());
        assertTrue(prefs().getBoolean("tutorialSeen", false));

        // The mail entry closes the dialog and starts a chooser wrapping a SENDTO intent with
        // exactly one recipient.
        assertFalse(tap(R.id.options_mail).isShowing());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);

        // Each pair holds a view id and the string resource with the URL its tap must open.
        int[][] links = {{R.id.options_privacy, R.string.link_privacy_url}, {R.id.options_terms, R.string.link_terms_url}};
        for (int[] link : links) {
            assertFalse(tap(link[0]).isShowing());
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(activity.getString(link[1]), view.getDataString());
        }

        // The channel list: one row per loaded channel, its name and its category.
        assertFalse(tap(R.id.options_list).isShowing());
        Dialog list = latestDialog();
        RecyclerView rows = list.findViewById(R.id.list_recycler);
        // Comparing child count with channel count requires every row to be laid out at once.
        assertEquals(AppData.allChannels.size(), rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            MediaItem channel = (MediaItem) AppData.allChannels.get(i);
            // Only the category whose id equals the channel's is compared; a channel with no
            // matching category is not checked.
            for (Object category : AppData.categories) {
                if (((Category) category).id.equals(channel.category)) {
                    assertEquals(List.of(channel.name, ((Category) category).englishName), texts(rows.getChildAt(i)));
                }
            }
        }
        list.findViewById(android.R.id.button1).performClick();
        assertFalse(list.isShowing());

        assertFalse(tap(R.id.options_rate).isShowing());
        Dialog rating = latestDialog();
        assertTrue(rating.findViewById(R.id.rating_bar) != null && rating.isShowing());
        // Opening the rating dialog by itself starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Sending the rating opens the app's store page.
        ((android.app.AlertDialog) rating).getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !rating.isShowing());
        // The store link is built from the package name, so it follows the build's application id.
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

        // Close shuts the dialog; offline the menu item builds the dialog without showing it.
        Dialog about = tap(android.R.id.button1);
        assertFalse(about.isShowing());
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_about));
        // The latest dialog is still the closed one, so the offline click made no other dialog the
        // latest.
        assertSame(about, latestDialog());
    }

    /** Taps the version line count times, quickly, the first after a pause of 500 ms if slow. */
    private static void tapVersion(View version, int count, boolean slow) {
        if (slow) {
            ((DebugModeTapListener) shadowOf(version).getOnClickListener()).lastTapTime -= 500;
        }
        for (int i = 0; i < count; i++) {
            version.performClick();
        }
    }

    @Test
    public void tenQuickTapsToggleDebugMessagesAndASlowTapResets() {
        TextView version = open().findViewById(R.id.options_version);
        assertEquals("DraneDor 1.0", version.getText().toString());
        // Nine taps leave the preference unwritten; the tenth writes true and shows the toast.
        tapVersion(version, 9, false);
        assertFalse(prefs().contains("debugMsg"));
        tapVersion(version, 1, false);
        assertTrue(prefs().getBoolean("debugMsg", false));
        assertEquals("Debug Messages Enabled", ShadowToast.getTextOfLatestToast());

        // Quick taps past ten toggle nothing; a slow tap resets the count and is not counted.
        tapVersion(version, 5, false);
        tapVersion(version, 1, true);
        tapVersion(version, 9, false);
        assertTrue(prefs().getBoolean("debugMsg", false));
        tapVersion(version, 1, false);
        // getBoolean's default of true would fail this assertion, so it proves false was stored.
        assertFalse(prefs().getBoolean("debugMsg", true));
        assertEquals("Debug Messages Disabled", ShadowToast.getTextOfLatestToast());

        // A stored false turns on again, in a new dialog.
        tapVersion(open().findViewById(R.id.options_version), 10, false);
        assertTrue(prefs().getBoolean("debugMsg", false));
    }
}
