/*
 * When ads initialisation reports completion, shows a ready message, sets the static
 * MainActivity.adsEnabled flag, and puts new RequestSettings into the AdsRegistry singleton. It
 * then asks the activity to load a banner ad.
 */
package app.guide2;

import adsconfig.AdsClient;
import adsconfig.AdsRegistry;
import adsconfig.InitListener;
import adsrequest.RequestSettings;

import app.ui.AppUtils;
import app.ui.ConfigStrings;

import gr.dranedor.app.mobile.ui.main.MainActivity;

import java.util.ArrayList;

public final class MainActivityRefresher implements InitListener {
    public final MainActivity activity;

    public MainActivityRefresher(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onInitializationComplete() {
        startRefresh();
    }

    public final void startRefresh() {
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        AppUtils.showMessage(mainActivity, ConfigStrings.adsReadyText);
        MainActivity.adsEnabled = true;
        RequestSettings requestSettings = new RequestSettings(1, new ArrayList<>());
        AdsRegistry registry = AdsRegistry.getInstance();
        // requestConfig is swapped while holding registry.lock. When a client exists, the previous
        // settings are only checked for null.
        synchronized (registry.lock) {
            RequestSettings previous = (RequestSettings) registry.requestConfig;
            registry.requestConfig = requestSettings;
            AdsClient client = (AdsClient) registry.client;
            if (client != null) {
                previous.getClass();
            }
        }
        mainActivity.loadBannerAd();
    }
}
