/*
 * Checks how MainActivity handles ad consent, the adaptive banner, the review prompt after the
 * player and the update check. start marks the terms and tutorial as done, writes a consent status
 * through ConsentStorage and waits until the activity has built its consent form, so each test
 * begins with consent information settled. consentDialogs counts showing dialogs whose texts hold
 * the consent form's text, and logs counts log lines by tag and fragment. Assertions rest on these
 * counts and on the EventHub event count growing by fixed steps from a value taken beforehand.
 * MainActivity.adsEnabled is static, so it carries across the activities one test starts.
 */
package gr.dranedor.app.mobile.ui.main;

import static gr.dranedor.app.TestSupport.texts;
import static gr.dranedor.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;
import app.ui.ConfigStrings;
import consent.ConsentStorage;
import gr.dranedor.app.R;
import gr.dranedor.app.TestSupport;
import measurement.EventHub;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Consent and ads, the adaptive banner, the review and update checks. */
@RunWith(RobolectricTestRunner.class)
public class AdsConsentTest {

    @Before
    public void backend() throws Exception {
        TestSupport.startBackend();
    }

    /** A later run (terms accepted, tutorial seen) with the consent status the test sets. */
    private static MainActivity start(int consentStatus) {
        // The preferences are committed before the activity is built because it reads them during
        // setup. Without them the first-run terms come first, and no consent information would be
        // requested.
        Context app = RuntimeEnvironment.getApplication();
        ConsentStorage.setConsentStatus(app, consentStatus);
        app.getSharedPreferences("Prefs", 0).edit().putBoolean("termsPrivacyAccepted", true)
                .putBoolean("tutorialSeen", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.consentForm != null);
        return activity;
    }

    private static long consentDialogs() {
        // Only dialogs still showing are counted, so a dismissed form drops out of the count.
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .filter(d -> texts(d.getWindow().getDecorView()).contains("Consent form stand-in")).count();
    }

    private static long logs(String tag, String part) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(part)).count();
    }

    @Test
    public void consentStatusTwoShowsTheFormOtherStatusesStartAds() {
        // Status 2 brings up the form and keeps ads off with no banner. Statuses 1 and 0 start ads
        // instead.
        MainActivity asked = start(2);
        assertEquals(1, consentDialogs());
        assertFalse(MainActivity.adsEnabled);
        assertNull(asked.adView);
        asked.finish();

        // Resetting the shown dialogs keeps the first activity's form out of the second activity's
        // count.
        ShadowDialog.reset();
        MainActivity given = start(1);
        waitFor(() -> given.adView != null);
        assertTrue(MainActivity.adsEnabled);
        assertEquals(0, consentDialogs());
        // The privacy item shows the loaded form; dismissed, the form is rebuilt and ads restart.
        View previous = given.adView;
        shadowOf(given).clickMenuItem(R.id.action_privacy);
        assertEquals(1, consentDialogs());
        ShadowDialog.getLatestDialog().dismiss();
        waitFor(() -> given.adView != previous);
        assertEquals(0, consentDialogs());
    }

    @Test
    public void withoutConsentInfoTheFormFailsAndThePrivacyItemOnlyLogs() {
        // With debugMsg on, a failed consent form build is expected to show the consent error
        // toast.
        RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", 0).edit().putBoolean("debugMsg", true).commit();
        // First run, terms not yet accepted: no consent information was requested.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Event counts are taken relative to this point so that earlier events don't matter. A
        // failed form build adds one event, and the privacy item with no form adds two more and
        // shows no dialog.
        int events = EventHub.getInstance().events.size();
        Toast before = ShadowToast.getLatestToast();
        activity.buildConsentForm();
        // Comparing with the earlier toast proves that a new toast was shown, not one left from
        // before.
        assertNotSame(before, ShadowToast.getLatestToast());
        assertEquals(ConfigStrings.consentErrorText, ShadowToast.getTextOfLatestToast());
        assertEquals(events + 1, EventHub.getInstance().events.size());
        assertNull(activity.consentForm);
        shadowOf(activity).clickMenuItem(R.id.action_privacy);
        assertEquals(events + 3, EventHub.getInstance().events.size());
        assertEquals(0, consentDialogs());
    }

    @Test
    @Config(qualifiers = "w411dp-h914dp")
    public void bannerSizeFollowsTheScreenWidthInItsContainer() {
        MainActivity narrow = start(0);
        waitFor(() -> narrow.adView != null && narrow.adContainer.getVisibility() == View.VISIBLE);
        assertSame(narrow.adView, narrow.adContainer.getChildAt(0));
        // round(411 / 320 * 50) = 64, under the cap min(90, 15% of 914)
        assertEquals(411, narrow.adView.adSize.a);
        assertEquals(64, narrow.adView.adSize.b);
        assertTrue(narrow.adView.adSize.d);

        // With ads off the banner is left as it is and only the event is logged.
        MainActivity.adsEnabled = false;
        // Turning adsEnabled off just before the call isolates loadBannerAd's early exit: the same
        // banner view stays and exactly one event is added.
        int events = EventHub.getInstance().events.size();
        View banner = narrow.adView;
        narrow.loadBannerAd();
        assertSame(banner, narrow.adView);
        assertEquals(events + 1, EventHub.getInstance().events.size());
        narrow.finish();

        // The new qualifiers apply to the next activity built. The narrow one is finished first so
        // that it doesn't linger.
        RuntimeEnvironment.setQualifiers("w800dp-h914dp");
        MainActivity wide = start(0);
        waitFor(() -> wide.adView != null);
        // round(800 / 728 * 90) = 99, capped at 90
        assertEquals(800, wide.adView.adSize.a);
        assertEquals(90, wide.adView.adSize.b);
    }

    @Test
    public void reviewAfterThePlayerReturnsWhenTheCacheAllows() {
        MainActivity activity = start(1);
        // A return with request code 10 and RESULT_OK triggers the review request. Its time is
        // stored as lastRequest, in milliseconds, in the probList2 store.
        SharedPreferences cache = activity.getSharedPreferences("probList2", 0);
        activity.onActivityResult(10, Activity.RESULT_OK, null);
        // No Play Store here: the review request ends in its error result.
        waitFor(() -> logs("PlayCore", "Review Error(-1)") == 1);
        long asked = cache.getLong("lastRequest", 0L);
        assertTrue(asked > 0 && asked <= System.currentTimeMillis());

        // Within 30 s no second request; another request code is ignored.
        activity.onActivityResult(10, Activity.RESULT_OK, null);
        activity.onActivityResult(11, Activity.RESULT_OK, null);
        waitFor(() -> true);
        assertEquals(1, logs("PlayCore", "Review Error(-1)"));
        // lastRequest is unchanged, which shows the second code-10 return neither asked again nor
        // rewrote the time.
        assertEquals(asked, cache.getLong("lastRequest", 0L));
    }

    @Test
    public void updateCheckRunsOnceAndItsLauncherIsDroppedOnDestroy() {
        // setup() runs the update check once. The launcher taken here is checked later as the same
        // object after a restart and as having D cleared on destroy.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        W3.a_2 launcher = controller.get().resultLauncher;
        assertNotNull(launcher.D);
        // No Play Store here: the update info request ends with code -9.
        assertEquals(1, logs("PlayCore", "onError(-9)"));
        // A full stop, restart and resume cycle must neither run the update check again (still one
        // onError(-9) log) nor replace the launcher.
        controller.pause().stop().restart().start().resume();
        assertEquals(1, logs("PlayCore", "onError(-9)"));
        assertSame(launcher, controller.get().resultLauncher);
        controller.pause().stop().destroy();
        assertNull(launcher.D);
    }
}
