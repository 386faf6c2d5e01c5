/*
 * Carries the URL, optional target view and optional listener of one load; ImageLoader only calls
 * the listener if it is an ImageListener.
 */
package imaging;

import android.widget.ImageView;

/**
 * One image to load: its URL, the view that shows it and an optional listener.
 */
public final class ImageRequest {
    public final String url;
    public final ImageView target;
    public final Object listener;

    public ImageRequest(String url, ImageView target, Object listener) {
        this.url = url;
        this.target = target;
        this.listener = listener;
    }
}
