/*
 * Drives MainActivity under Robolectric against a local HTTP backend and checks which player
 * intent, or which error message, each stream choice produces. start() launches the activity,
 * accepts the first dialog and waits until at least three rows are laid out. choose() taps a row
 * or a menu item and returns the loading dialog. play() waits for that dialog to close and reads
 * the next started activity. Every test calls start() after the @Before hook has started the
 * backend, and the row and item numbers it passes index the entries of the backend's data.
 */
package app.guide2;

import static gr.dranedor.app.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.*;
import android.widget.PopupMenu;

import app.stream.CaptchaWebViewClient;
import gr.dranedor.app.R;
import gr.dranedor.app.mobile.ui.main.MainActivity;
import gr.dranedor.app.mobile.ui.player.PlayerActivity;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Rows of sample-data.json: 0 Channel One, 1 Channel Two, 2 Radio Three (an entry per resolver). */
@RunWith(RobolectricTestRunner.class)
public class PlayChannelTest {
    public static final String ROOT = "http://127.0.0.1:" + Integer.getInteger("backend.port", 18080) + "/";
    public static final String BASE = ROOT + "media/";

    @Before
    public void backend() throws Exception {
        startBackend();
    }

    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first-run dialog must be answered with its positive button before the list loads;
        // waitFor fails after ten seconds if it never shows.
        waitFor(() -> latestDialog() != null && latestDialog().isShowing());
        latestDialog().findViewById(android.R.id.button1).performClick();
        // Waits for at least three children because the tests address rows 0 to 2 by index.
        waitFor(() -> activity.epgAdapter != null && activity.recyclerView.getChildCount() >= 3);
        return activity;
    }

    /** Taps the row (item -1) or picks an item of its stream menu; the loading dialog. */
    static Dialog choose(MainActivity activity, int row, int item) {
        // getChildAt takes the laid-out position, so row must be a visible child; a negative item
        // means the row itself is tapped.
        android.view.View view = activity.recyclerView.getChildAt(row);
        if (item < 0) {
            view.findViewById(R.id.rowContainer).performClick();
        } else {
            view.findViewById(R.id.menuButton).performClick();
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            // The popup's listener is called directly with the item at that position, so the menu
            // never has to be drawn.
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(item));
        }
        return (Dialog) activity.epgAdapter.adHelper.D;
    }

    /** The player's intent when the choice plays, else null (a message shows). */
    public static Intent play(MainActivity activity, int row, int item) {
        Dialog loading = choose(activity, row, item);
        waitFor(() -> !loading.isShowing());
        // getNextStartedActivity consumes the intent, so each call sees only what this choice
        // started; it is null when the choice ended in a message.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertPlays(String url, String referer, Intent intent) {
        assertEquals(url, intent.getStringExtra(PlayerActivity.EXTRA_URL));
        assertEquals(referer, intent.getStringExtra(PlayerActivity.EXTRA_REFERER));
    }

    private static void assertMessage(int message, MainActivity activity, int row, int item) {
        assertNull(play(activity, row, item));
        // texts lists visible non-empty texts depth first, so index 1 is the second visible text
        // of the message dialog.
        assertEquals(activity.getString(message), texts(latestDialog().getWindow().getDecorView()).get(1));
    }

    @Test
    public void rowTapPlaysTheChannelInThePlayer() {
        MainActivity activity = start();
        assertTrue(choose(activity, 0, -1).isShowing());
        waitFor(() -> !((Dialog) activity.epgAdapter.adHelper.D).isShowing());
        // Row taps start the player for a result, so the for-result queue is read instead of
        // getNextStartedActivity.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10, started.requestCode);
        assertEquals(PlayerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertPlays(BASE + "12.m3u8", null, started.intent);
        assertEquals("Channel One", started.intent.getStringExtra(PlayerActivity.EXTRA_TITLE));
    }

    @Test
    public void menuPlaysTheAlternateStream() {
        MainActivity activity = start();
        // Item 1 is the second entry of the row's menu, titled Stream 2 as the next assertion
        // checks.
        assertPlays(BASE + "40-live.m3u8", null, play(activity, 1, 1));
        assertEquals("Stream 2", ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(1).getTitle().toString());
    }

    @Test
    public void offlineFailedAndUnsupportedTellTheUser() {
        MainActivity activity = start();
        // The backend has no stream for Radio Three (404); a referer entry lacks its referer.
        assertMessage(R.string.stream_offline, activity, 2, -1);
        assertMessage(R.string.stream_failed, activity, 2, 8);
        assertMessage(R.string.stream_unsupported, activity, 2, 9);
        // With no active network even Channel One, which plays in the first test, reports offline,
        // so this message depends on connectivity and not on the backend.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertMessage(R.string.stream_offline, activity, 0, -1);
    }

    @Test
    public void resolversOfTheBackendsUrlsFindTheStream() {
        MainActivity activity = start();
        assertPlays(BASE + "12.m3u8", null, play(activity, 2, 1));
        // This entry's intent carries the DRM key pair as a string array extra instead of only a
        // URL.
        assertArrayEquals(new String[]{"kid", "key"}, play(activity, 2, 2).getStringArrayExtra(PlayerActivity.EXTRA_DRM_KEYS));
        // Items 3 and 5 expect the backend root as referer, item 4 the page the stream was found
        // on, and item 6 none.
        assertPlays(BASE + "12.m3u8", ROOT, play(activity, 2, 3));
        // page, segments, check
        assertPlays(BASE + "12.m3u8", BASE + "page.html", play(activity, 2, 4));
        assertPlays(BASE + "12.m3u8", ROOT, play(activity, 2, 5));
        assertPlays(BASE + "12.m3u8", null, play(activity, 2, 6));
    }

    @Test
    public void captchaTokenIsPostedForTheStream() {
        MainActivity activity = start();
        Dialog loading = choose(activity, 2, 7);
        // The captcha opens a second dialog while the loading dialog stays open, so the wait
        // requires a dialog other than loading.
        waitFor(() -> latestDialog() != loading && latestDialog().isShowing());
        // The WebView is the first child of the dialog's custom frame.
        WebView web = (WebView) ((ViewGroup) latestDialog().findViewById(android.R.id.custom)).getChildAt(0);
        assertEquals(BASE + "captcha.html", shadowOf(web).getLastLoadedUrl());
        CaptchaWebViewClient client = (CaptchaWebViewClient) shadowOf(web).getWebViewClient();
        // Other hosts are blocked; the captcha's reload starts polling the page for its token.
        assertNotNull(client.shouldInterceptRequest(web, request("http://ads.example/x.js")));
        assertNull(client.shouldInterceptRequest(web, request("https://www.google.com/recaptcha/api2/reload")));
        // Idling runs the work posted after the reload request, which evaluates JavaScript on the
        // page.
        ShadowLooper.idleMainLooper();
        ValueCallback<String> first = shadowOf(web).getLastEvaluatedJavascriptCallback();
        // A JSON null result means no token yet; within 100 ms a new evaluation with a fresh
        // callback must have been posted.
        first.onReceiveValue("null");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNotSame(first, shadowOf(web).getLastEvaluatedJavascriptCallback());
        // A JSON string result is the token; once it is handled the loading dialog closes and the
        // player starts.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("\"token\"");
        waitFor(() -> !loading.isShowing());
        assertPlays(BASE + "12.m3u8", null, shadowOf(activity).getNextStartedActivity());
    }

    private static WebResourceRequest request(String url) {
        // Every method of the proxy returns the parsed Uri, so only getUrl gives a value of its
        // declared type.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }
}
