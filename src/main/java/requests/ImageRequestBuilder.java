/*
 * Collects data, target and listener and passes them to ImageRequest in build. into only records
 * the view and starts nothing.
 */
package requests;

import android.content.Context;
import android.widget.ImageView;

import imaging.ImageRequest;

/**
 * Builds an ImageRequest: data is the image URL. Every cache is always on, so the cache policies
 * callers set are not read.
 */
public final class ImageRequestBuilder {
    public Object data;
    public int memoryCachePolicy;
    public int diskCachePolicy;
    public int networkCachePolicy;
    public ImageView target;
    public Object listener;

    public ImageRequestBuilder(Context context) {
    }

    /** Every cache is always on: nothing to fill in. */
    public final void applyDefaults() {
    }

    public final void into(ImageView view) {
        this.target = view;
    }

    public final ImageRequest build() {
        // data is passed in its string form, and a null data stays null.
        return new ImageRequest(data == null ? null : data.toString(), target, listener);
    }
}
