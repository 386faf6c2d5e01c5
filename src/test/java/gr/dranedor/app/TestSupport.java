/*
 * Static helpers for the tests. startBackend and useBackendData manage one BackendServer kept in a
 * static field and guarded by the class lock. waitFor pumps the Robolectric main looper while
 * background threads finish. latestDialog, centreColour and texts read what the screen shows.
 */
package gr.dranedor.app;

import static org.junit.Assert.fail;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import backend.BackendServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the backend stand-in on this machine, waiting for the app's background
 * work, and reading what a screen shows.
 */
public final class TestSupport {
    private static BackendServer backend;

    private TestSupport() {
    }

    /** Starts the backend stand-in once, on the port of backend.properties or of -Dbackend.port. */
    public static synchronized void startBackend() throws Exception {
        // Later calls do nothing, so one server stays bound for every test in the same JVM.
        if (backend == null) {
            backend = new BackendServer(Integer.getInteger("backend.port", 18080), BackendServer.DATA);
            // The connectivity check's host is mapped to this machine (src/test/resources/hosts);
            // another test run may already answer on port 80.
            try {
                // This second server is kept in no field, so it is never stopped; a BindException
                // is ignored.
                new BackendServer(80, BackendServer.DATA);
            } catch (java.net.BindException alreadyServed) {
            }
        }
    }

    /** Serves another data file on the backend port from now on (a test restores BackendServer.DATA). */
    public static synchronized void useBackendData(String dataFile) throws Exception {
        // startBackend first guarantees there is a server to stop; the port-80 server keeps
        // serving its original data.
        startBackend();
        backend.stop();
        backend = new BackendServer(Integer.getInteger("backend.port", 18080), dataFile);
    }

    /** Runs the main looper until the condition holds (background tasks post their results there). */
    public static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline; each pass idles the main looper, then sleeps 10 ms so background
        // threads can post.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs work posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The colour in the middle of the bitmap an image view shows (the app's art is one solid shape). */
    public static int centreColour(ImageView view) {
        Drawable drawable = view.getDrawable();
        // Only one wrapper layer is removed; anything other than a BitmapDrawable beneath it
        // throws ClassCastException on the cast below.
        if (drawable instanceof DrawableWrapper) {
            drawable = ((DrawableWrapper) drawable).getDrawable();
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // For a 48 by 48 bitmap this samples pixel (24, 24).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Every text the view tree shows, depth first. */
    public static List<String> texts(View view) {
        List<String> result = new ArrayList<>();
        collect(view, result);
        return result;
    }

    private static void collect(View view, List<String> result) {
        // Invisible or gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so indices into the result count only non-empty visible texts.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            result.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), result);
            }
        }
    }
}
