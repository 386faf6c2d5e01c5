// Stand-in for Play services' WebImage.
package com.google.android.gms.common.images;

import android.net.Uri;

public final class WebImage {
    private final Uri url;

    public WebImage(Uri url, int width, int height) {
        // Width and height are dropped; the library keeps them.
        this.url = url;
    }

    public Uri getUrl() {
        return url;
    }
}
