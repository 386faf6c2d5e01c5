/*
 * Static helpers used across the app. Every preference read and write goes to the private "Prefs"
 * file, so a key stored by putBoolean is what hasPreference, showOnce and showMessage see.
 * showToast and notifyStatus always show, while showMessage and log show a toast only when
 * debugMsg is set. The device id and HTTP client are made lazily under the class lock and then
 * shared by the whole process, and analytics stays null until something assigns it, so events
 * logged before then are dropped.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.Normalizer;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's shared helpers: preferences ("Prefs"), messages, time, text, device and HTTP
 * values, and analytics.
 */
public final class AppUtils {
    public static final Random random = new Random();
    public static FirebaseAnalytics analytics;
    private static String deviceId;
    private static OkHttpClient client;

    /**
     * The app's hidden strings are handed back as they are.
     */
    public static String decode(String value) {
        return value;
    }

    public static String decodeAlternate(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static boolean hasPreference(Context context, String key) {
        return context.getSharedPreferences("Prefs", Context.MODE_PRIVATE).contains(key);
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk in the background; reads through the same file see the new value
        // at once.
        context.getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * Shows the message only while debug messages are enabled ("debugMsg").
     */
    public static void showMessage(Activity activity, String message) {
        // A missing flag reads as false, so debug toasts stay off until debugMsg is stored as
        // true.
        if (activity.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getBoolean("debugMsg", false)) {
            showToast(activity, message);
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void notifyStatus(Activity activity, String message) {
        showToast(activity, message);
    }

    public static void log(Activity activity, String message) {
        // The log line is always written; only the toast depends on debugMsg.
        Log.d("DraneDor", message);
        showMessage(activity, message);
    }

    /**
     * Shows a dialog once; the key remembers that it was shown.
     */
    public static void showOnce(Activity activity, int titleRes, int messageRes, String key) {
        // Only the key's presence counts, not its value, so even a stored false keeps the dialog
        // from showing.
        if (hasPreference(activity, key)) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle(titleRes).setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, null).show();
        // Recorded when the dialog is shown, not when OK is pressed, so closing it any other way
        // still counts.
        putBoolean(activity, key, true);
    }

    public static boolean isActivityAlive(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static long nowSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * A number from min to max, both included.
     */
    public static int randomInt(int min, int max, Random random) {
        // nextInt(n) returns 0 to n-1, so n = max - min + 1 reaches max: min 3 and max 5 give
        // nextInt(3), 0 to 2, plus 3 is 3 to 5. A max below min makes n zero or negative, and
        // nextInt throws.
        return min + random.nextInt(max - min + 1);
    }

    /**
     * Lower case without accents, so "Έρτ" and "ερτ" match.
     */
    public static String normalize(String text) {
        // NFD splits each accented letter into its base letter and combining marks, \p{M} removes
        // the marks, and lower-casing in Locale.ROOT gives the same result whatever the device
        // language.
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    public static boolean isGreek() {
        return "el".equals(Locale.getDefault().getLanguage());
    }

    /**
     * One id for this install of the app, made when first asked for.
     */
    public static synchronized String deviceId() {
        // Kept only in this static field, so the id lasts as long as the process.
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
        }
        return deviceId;
    }

    public static String userAgent() {
        String agent = System.getProperty("http.agent");
        // When the http.agent property is unset, a similar string is built from the OS release and
        // the device model.
        return agent != null ? agent : "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    /** A GET of url with the app's user agent and, when given, the referer. */
    public static Request request(String url, String referer) {
        Request.Builder builder = new Request.Builder().url(url).header("User-Agent", userAgent());
        if (referer != null) {
            builder.header("Referer", referer);
        }
        return builder.build();
    }

    public static synchronized OkHttpClient httpClient() {
        // One client serves every call, so requests share its connection pool.
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static void logEvent(String name, Bundle params) {
        if (analytics != null) {
            analytics.logEvent(name, params);
        }
    }

    public static void logScreen(Activity activity, String name) {
        Bundle params = new Bundle();
        params.putString("screen_class", activity.getClass().getSimpleName());
        logEvent(name, params);
    }

    /**
     * Logs the first event when the condition holds, the second otherwise.
     */
    public static void logRequest(boolean condition, String event, String otherEvent) {
        logEvent(condition ? event : otherEvent, null);
    }
}
