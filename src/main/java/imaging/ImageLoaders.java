/*
 * Creates a single ImageLoader on the first get and returns it on every call after; synchronized
 * so two threads can't build two. The application context is used so no activity is held.
 */
package imaging;

import android.content.Context;

/**
 * Holds the app's one image loader, made on first use.
 */
public final class ImageLoaders {
    private static ImageLoader loader;

    public static synchronized ImageLoader get(Context context) {
        if (loader == null) {
            loader = new ImageLoader(context.getApplicationContext());
        }
        return loader;
    }
}
