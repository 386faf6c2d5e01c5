/*
 * Checks the search view of MainActivity. Typing filters the channel rows, a query with no match
 * shows a placeholder, and clearing or pressing back restores the list. Recreation keeps the
 * query, and the voice button asks for speech. Setup, start, rows and showsAfter are reused from
 * ChipFavouriteThemeTest.
 */
package app.search.ui;

import static app.guide2.ChipFavouriteThemeTest.rows;
import static app.guide2.ChipFavouriteThemeTest.showsAfter;
import static app.guide2.ChipFavouriteThemeTest.start;
import static gr.dranedor.app.TestSupport.centreColour;
import static gr.dranedor.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.view.View;

import app.guide2.ChipFavouriteThemeTest;

import com.ferfalk.simplesearchview.SimpleSearchView;

import gr.dranedor.app.R;
import gr.dranedor.app.mobile.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ChannelSearchTest {

    @Before
    public void backend() throws Exception {
        ChipFavouriteThemeTest.setUp();
    }

    @Test
    public void typingFiltersByNormalisedNameAndClearRestores() {
        MainActivity activity = start();
        // Opening search hides the chip group, as the next assertions check.
        activity.optionsMenu.performIdentifierAction(R.id.action_search, 0);
        SimpleSearchView search = activity.searchView;
        assertEquals(View.VISIBLE, search.getVisibility());
        assertEquals(View.GONE, activity.chipGroup.getVisibility());
        // The uppercase, accented query still matches both channel names, so matching ignores case
        // and accents.
        showsAfter(activity, () -> search.N.setText("CHÁNNEL"), "Channel One", "Channel Two");
        showsAfter(activity, () -> search.N.setText("radio"), "Radio Three");
        // A query without matches hides the list and shows the filter container with the
        // no-results title and image.
        search.N.setText("xyz");
        waitFor(() -> activity.filterContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
        assertEquals(activity.getString(R.string.search_no_results), activity.titleView.getText().toString());
        assertEquals(R.drawable.ic_search_empty, shadowOf(activity.logoView.getDrawable()).getCreatedFromResId());
        // An alpha of 0xFF at the centre means the placeholder image is drawn fully opaque.
        assertEquals(0xFF, Color.alpha(centreColour(activity.logoView)));
        showsAfter(activity, () -> search.P.performClick(), "Channel One", "Channel Two", "Radio Three");
        assertEquals(View.GONE, activity.filterContainer.getVisibility());
        assertEquals("", search.N.getText().toString());
        // Back first closes the search and brings the chips back instead of finishing the
        // activity.
        activity.onBackPressed();
        assertEquals(View.GONE, search.getVisibility());
        assertEquals(View.VISIBLE, activity.chipGroup.getVisibility());
        assertEquals(false, activity.isFinishing());
    }

    @Test
    public void recreationKeepsTheQueryAndItsList() {
        // Built through a controller so recreate() can run the save and restore cycle.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for exactly three rows, the unfiltered list, before searching.
        waitFor(() -> controller.get().epgAdapter != null && controller.get().recyclerView.getChildCount() == 3);
        controller.get().optionsMenu.performIdentifierAction(R.id.action_search, 0);
        showsAfter(controller.get(), () -> controller.get().searchView.N.setText("radio"), "Radio Three");
        // recreate() yields a new instance; the old activity's views are not used after this.
        MainActivity again = controller.recreate().get();
        // rows of the new instance must shrink to one, showing that the restored query is applied
        // to the reloaded list.
        waitFor(() -> again.epgAdapter != null && rows(again).size() == 1);
        assertEquals("radio", again.searchView.N.getText().toString());
        assertEquals(View.GONE, again.chipGroup.getVisibility());
        assertEquals("[Radio Three]", rows(again).toString());
    }

    @Test
    public void voiceButtonAsksForSpeechWithThePrompt() {
        // A resolver for the speech action is registered before the activity is built, so the
        // voice button has an activity to start.
        ResolveInfo recogniser = new ResolveInfo();
        recogniser.activityInfo = new ActivityInfo();
        recogniser.activityInfo.packageName = "speech";
        recogniser.activityInfo.name = "speech.Recogniser";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("android.speech.action.RECOGNIZE_SPEECH"), recogniser);
        MainActivity activity = start();
        activity.optionsMenu.performIdentifierAction(R.id.action_search, 0);
        assertEquals(View.VISIBLE, activity.searchView.voiceButton.getVisibility());
        activity.searchView.voiceButton.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(735, asked.requestCode);
        assertEquals("android.speech.action.RECOGNIZE_SPEECH", asked.intent.getAction());
        assertEquals(activity.getString(R.string.search_voice_prompt), asked.intent.getStringExtra("android.speech.extra.PROMPT"));
    }
}
