/*
 * Checks the category chips, favourite stars and theme dialog of MainActivity against the test
 * backend. Before each test the terms and tutorial flags are written to the Prefs shared
 * preferences, so no first-run dialog appears. The static helpers start the activity and wait for
 * three rows, read row titles, find a chip by its text, tap a row's star and read its icon.
 * showsAfter runs an action, waits until the row count equals the number of expected names and
 * then compares them in order.
 */
package app.guide2;

import static gr.dranedor.app.TestSupport.centreColour;
import static gr.dranedor.app.TestSupport.latestDialog;
import static gr.dranedor.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import gr.dranedor.app.R;
import gr.dranedor.app.TestSupport;
import gr.dranedor.app.mobile.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChipFavouriteThemeTest {

    @Before
    public void backend() throws Exception {
        setUp();
    }

    /** The backend stand-in, and the terms and tutorial seen on an earlier run. */
    public static void setUp() throws Exception {
        TestSupport.startBackend();
        // commit() writes synchronously, so the flags are stored before any activity reads them.
        prefs().edit().putBoolean("termsPrivacyAccepted", true).putBoolean("tutorialSeen", true).commit();
    }

    public static SharedPreferences prefs() {
        // Every fav and theme check reads this file, so the app's own writes are expected to land
        // in it.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    }

    /** MainActivity from the manifest, its list loaded from the backend stand-in. */
    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.epgAdapter != null && activity.recyclerView.getChildCount() == 3);
        return activity;
    }

    public static List<String> rows(MainActivity activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            names.add(((TextView) activity.recyclerView.getChildAt(i).findViewById(R.id.rowTitle)).getText().toString());
        }
        return names;
    }

    public static void showsAfter(MainActivity activity, Runnable action, String... names) {
        action.run();
        // The wait is on the count only; with no names given, the action must empty the list, as
        // in the two-star case.
        waitFor(() -> rows(activity).size() == names.length);
        assertEquals(Arrays.asList(names), rows(activity));
    }

    public static View chip(MainActivity activity, String text) {
        for (int i = 0; i < activity.chipGroup.getChildCount(); i++) {
            if (((TextView) activity.chipGroup.getChildAt(i)).getText().toString().equals(text)) {
                return activity.chipGroup.getChildAt(i);
            }
        }
        // A missing chip fails the test with the chip's text as the message.
        throw new AssertionError(text);
    }

    static void star(MainActivity activity, int row) {
        activity.recyclerView.getChildAt(row).findViewById(R.id.favButton).performClick();
    }

    static int icon(MainActivity activity, int row) {
        ImageView star = activity.recyclerView.getChildAt(row).findViewById(R.id.favButton);
        // The icon is identified by the drawable resource it was created from.
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void chipsShowCategoryFavouritesAndAll() {
        MainActivity activity = start();
        // The row's guide and stream-menu buttons show their words.
        View row = activity.recyclerView.getChildAt(0);
        assertEquals(R.drawable.label_guide, shadowOf(((ImageView) row.findViewById(R.id.alertButton)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.label_streams, shadowOf(((ImageView) row.findViewById(R.id.menuButton)).getDrawable()).getCreatedFromResId());
        // Music keeps Channel Two and Radio Three, and the empty view stays hidden.
        showsAfter(activity, () -> chip(activity, "Music").performClick(), "Channel Two", "Radio Three");
        assertEquals(View.GONE, activity.filterContainer.getVisibility());
        // No channel starred: the fav chip empties the list and shows the empty view.
        chip(activity, "Favourites").performClick();
        waitFor(() -> activity.filterContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
        assertEquals(activity.getString(R.string.fav_list_empty_text), activity.titleView.getText().toString());
        assertEquals(0xFF, Color.alpha(centreColour(activity.logoView)));
        assertEquals(true, MainActivity.favouritesChecked);
        // All brings back the three rows in list order and clears the flag.
        showsAfter(activity, () -> chip(activity, "All").performClick(), "Channel One", "Channel Two", "Radio Three");
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        assertEquals(false, MainActivity.favouritesChecked);
    }

    @Test
    public void starPersistsAcrossStartAndUnstarredRowLeavesFavourites() {
        MainActivity activity = start();
        // Stars append ids in tap order, each followed by a comma: row 1 (40) and then row 0 (12)
        // give 40,12,.
        star(activity, 1);
        star(activity, 0);
        assertEquals("40,12,", prefs().getString("fav", null));
        assertEquals(R.drawable.ic_fav_24dp_inv, icon(activity, 0));
        int starred = centreColour(activity.recyclerView.getChildAt(0).findViewById(R.id.favButton));
        // Unstarred under "all": the row stays, its id leaves the list.
        star(activity, 0);
        assertEquals(R.drawable.ic_fav_24dp, icon(activity, 0));
        assertNotEquals(starred, centreColour(activity.recyclerView.getChildAt(0).findViewById(R.id.favButton)));
        assertEquals("40,", prefs().getString("fav", null));
        assertEquals(3, rows(activity).size());
        star(activity, 0);
        // After row 0 is starred again the string is 40,12,, and on a new start the Favourites
        // chip lists both rows in list order, not in star order.
        MainActivity again = start();
        showsAfter(again, () -> chip(again, "Favourites").performClick(), "Channel One", "Channel Two");
        assertEquals(R.drawable.ic_fav_24dp_inv, icon(again, 0));
        // Under Favourites an unstarred row leaves the list at once, and its id leaves the string.
        showsAfter(again, () -> star(again, 0), "Channel Two");
        assertEquals("40,", prefs().getString("fav", null));
        // Two stars tapped before the list redraws: both rows leave.
        prefs().edit().putString("fav", "12,40,").commit();
        MainActivity third = start();
        showsAfter(third, () -> chip(third, "Favourites").performClick(), "Channel One", "Channel Two");
        showsAfter(third, () -> {
            star(third, 0);
            star(third, 1);
        });
        assertEquals("", prefs().getString("fav", null));
    }

    @Test
    public void themeDialogStoresTheModeAndNextStartAppliesIt() {
        // An unknown stored value leaves the mode unspecified; the dialog then preselects row 0.
        prefs().edit().putString("theme", "sepia").commit();
        g.o_2.D = -100;
        MainActivity activity = start();
        assertEquals(-100, g.o_2.D);
        shadowOf(activity).clickMenuItem(R.id.action_theme);
        AlertDialog dialog = (AlertDialog) latestDialog();
        ListView list = dialog.controller.listView;
        assertEquals(0, list.getCheckedItemPosition());
        assertEquals("Dark", list.getAdapter().getItem(2).toString());
        // Choosing row 2 (Dark) and confirming stores dark and sets the value to 2 at once. After
        // it is reset to -100, a new start reads dark back, applies night mode and preselects row
        // 2.
        list.performItemClick(list.getChildAt(2), 2, 2);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("dark", prefs().getString("theme", null));
        assertEquals(2, g.o_2.D);
        g.o_2.D = -100;
        MainActivity again = start();
        assertEquals(2, g.o_2.D);
        assertEquals(Configuration.UI_MODE_NIGHT_YES, again.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        shadowOf(again).clickMenuItem(R.id.action_theme);
        assertEquals(2, ((AlertDialog) latestDialog()).controller.listView.getCheckedItemPosition());
    }
}
