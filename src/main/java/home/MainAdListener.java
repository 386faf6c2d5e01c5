/*
 * Shows the main activity's ad container once a banner loads, and hides it and shows a message
 * when loading fails.
 */
package home;

import android.view.View;

import app.ui.AppUtils;

import com.google.android.gms.ads.AdListener;

import gr.dranedor.app.mobile.ui.main.MainActivity;

/**
 * The main screen's banner listener: the ad container shows once a banner has loaded and is
 * hidden again when loading fails.
 */
public final class MainAdListener extends AdListener {
    public final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        activity.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(int code, String message) {
        activity.adContainer.setVisibility(View.GONE);
        // The message gives the failure code and text from the ad library.
        AppUtils.showMessage(activity, "Banner failed to load (" + code + "): " + message);
    }
}
