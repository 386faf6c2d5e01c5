package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;

import app.guide2.EpgViewHolder;
import app.ui.ConfigStrings;

import imaging.ImageListener;
import imaging.ImageLoader;
import imaging.ImageRequest;

import java.util.Objects;

/**
 * Listener of a channel row's logo request. When the logo cannot be loaded, the "nologo" image
 * (ConfigStrings.strCache1) is loaded into the row instead, once: fallback marks that request.
 */
public final class wt implements ImageListener {
    public final EpgViewHolder holder;
    public final ImageLoader imageLoader;
    public final boolean fallback;

    public wt(EpgViewHolder holder, ImageLoader imageLoader, boolean fallback) {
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
            return;
        }
        imageLoader.enqueue(new ImageRequest(ConfigStrings.strCache1, holder.logoView, new wt(holder, imageLoader, true)));
    }
}
