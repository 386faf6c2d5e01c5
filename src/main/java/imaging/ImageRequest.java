package imaging;

import android.content.Context;
import android.widget.ImageView;

/**
 * One image to load: its URL, the view that shows it, the cache policies (1 enabled, 0 not) and
 * an optional listener.
 */
public final class ImageRequest {
    public final Context context;
    public final String url;
    public final ImageView target;
    public final int memoryCachePolicy;
    public final int diskCachePolicy;
    public final int networkCachePolicy;
    public final Object listener;

    public ImageRequest(Context context, String url, ImageView target, int memoryCachePolicy,
                        int diskCachePolicy, int networkCachePolicy, Object listener) {
        this.context = context;
        this.url = url;
        this.target = target;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
        this.listener = listener;
    }
}
