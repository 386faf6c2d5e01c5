// Stand-in for the ads SDK's app-open ad loader. No ad network here: every load reports no fill
// (code 3) to the callback on the main thread.
package appopen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.Fm;

import parcels.AdRequestParcel;

public final class AppOpenAdLoader {
    private final Fm callback;

    /**
     * Every argument but the callback is ignored here, while the real loader builds its ad request
     * from them.
     */
    public AppOpenAdLoader(Context context, String adUnitId, AdRequestParcel parcel, int orientation, Fm callback) {
        this.callback = callback;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(3, "No fill."));
    }
}
