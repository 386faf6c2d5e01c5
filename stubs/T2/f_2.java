// Stand-in for the ads SDK's banner AdView (T2.f_2). No ad network here: b(request) loads
// an empty banner of the set size and reports it loaded on the main thread.
package T2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

public final class f_2 extends FrameLayout {
    public e adSize;
    public AdListener adListener;

    public f_2(Context context) {
        super(context);
    }

    /**
     * The id is ignored here. The real AdView keeps it and refuses to load an ad until both it and
     * the size are set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(e adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void b(d_2 request) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight(Math.round(adSize.b * density));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    /** destroy: the banner stops reporting to its listener. */
    public void a() {
        adListener = null;
        removeAllViews();
    }

    /** pause */
    public void c() {
    }

    /** resume */
    public void d() {
    }
}
