/*
 * An image listener that acts only on failure. On an error it queues a second request into the
 * same logo view and gives that request a listener whose fallback flag stops any further retry.
 * The loader and holder are reused for the second request.
 */
package app.guide2;

import android.graphics.Bitmap;

import app.ui.ConfigStrings;

import imaging.ImageListener;
import imaging.ImageLoader;
import imaging.ImageRequest;

import java.util.Objects;

/**
 * Listener of a channel row's logo request. When the logo cannot be loaded, the "nologo" image
 * (ConfigStrings.strCache1) is loaded into the row instead, once: fallback marks that request.
 */
public final class ChannelLogoListener implements ImageListener {
    public final EpgViewHolder holder;
    public final ImageLoader imageLoader;
    public final boolean fallback;

    public ChannelLogoListener(EpgViewHolder holder, ImageLoader imageLoader, boolean fallback) {
        this.holder = holder;
        this.imageLoader = imageLoader;
        this.fallback = fallback;
    }

    @Override
    public void onSuccess(ImageRequest request, Bitmap bitmap) {
        // The loader has already put the logo into the row.
    }

    @Override
    public void onError(ImageRequest request, Throwable error) {
        // The row may show another channel by now, its logo view already asking for another URL.
        if (fallback || !Objects.equals(request.url, holder.logoView.getTag())) {
            // A failed fallback request ends here, so a placeholder that cannot load never leads
            // to a loop of requests.
            return;
        }
        // The new listener is built with fallback true, so its own onError returns at once.
        imageLoader.enqueue(new ImageRequest(ConfigStrings.strCache1, holder.logoView, new ChannelLogoListener(holder, imageLoader, true)));
    }
}
