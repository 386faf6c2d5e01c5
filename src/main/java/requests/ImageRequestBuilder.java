package requests;

import android.content.Context;
import android.widget.ImageView;

import imaging.ImageRequest;

/**
 * Builds an ImageRequest: data is the image URL; a cache policy left at -1 takes its default.
 */
public final class ImageRequestBuilder {
    public final Context context;
    public Object data;
    public int memoryCachePolicy = -1;
    public int diskCachePolicy = -1;
    public int networkCachePolicy = -1;
    public ImageView target;
    public Object listener;

    public ImageRequestBuilder(Context context) {
        this.context = context;
    }

    /**
     * Every cache is enabled unless set otherwise.
     */
    public final void applyDefaults() {
        if (memoryCachePolicy == -1) {
            memoryCachePolicy = 1;
        }
        if (diskCachePolicy == -1) {
            diskCachePolicy = 1;
        }
        if (networkCachePolicy == -1) {
            networkCachePolicy = 1;
        }
    }

    public final void into(ImageView view) {
        this.target = view;
    }

    public final ImageRequest build() {
        applyDefaults();
        return new ImageRequest(context, data == null ? null : data.toString(), target,
                memoryCachePolicy, diskCachePolicy, networkCachePolicy, listener);
    }
}
