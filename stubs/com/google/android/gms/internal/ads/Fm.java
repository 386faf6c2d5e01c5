// Stand-in for the ads SDK's AppOpenAd load callback (Fm).
package com.google.android.gms.internal.ads;

public abstract class Fm {
    public void onAdFailedToLoad(int code, String message) {
    }
}
