// Stand-in for the ads SDK's AdListener: the banner view reports its load result here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int code, String message) {
    }
}
