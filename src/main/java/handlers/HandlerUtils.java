package handlers;

import android.os.Build;
import android.os.Handler;

/**
 * Offers hasCallbacks, which asks the platform on API 29 and later and otherwise answers true, so
 * callers can remove a queued runnable on any version.
 */
public final class HandlerUtils {
    /**
     * Whether runnable is still queued on handler. Before API 29 there is no such query: it
     * answers true, so callers go on to remove it, which is harmless when nothing is queued.
     */
    public static boolean hasCallbacks(Handler handler, Runnable runnable) {
        if (Build.VERSION.SDK_INT >= 29) {
            return handler.hasCallbacks(runnable);
        }
        return true;
    }
}
