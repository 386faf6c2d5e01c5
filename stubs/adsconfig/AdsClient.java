// Stand-in for the ads SDK's settings-manager client. No ad network here:
// initializing completes at once and reports through the registered callback on the main thread.
package adsconfig;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AdsClient {
    private a3.C0_2 callback;

    public AdsClient(Context context) {
    }

    public void b1(a3.C0_2 callback) {
        this.callback = callback;
    }

    public void P3(Object adapterCreator) {
    }

    public void initialize() {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback);
        }
    }
}
