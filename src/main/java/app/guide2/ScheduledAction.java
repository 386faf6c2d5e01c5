/*
 * Runs one of three main-activity tasks chosen by kind. Kind 0 stops the EPG timer, kind 1 calls
 * g0(0) on the activity's recycler view, and any other kind loads a banner ad.
 */
package app.guide2;

import app.ui.AppUtils;
import app.ui.ConfigStrings;

import timing.EpgTimer;

import gr.dranedor.app.mobile.ui.main.MainActivity;

import java.util.Timer;

public final class ScheduledAction implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public ScheduledAction(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                EpgAdapter epgAdapter = mainActivity.epgAdapter;
                // Only when both the adapter and its scheduler exist is the Timer cancelled,
                // running cleared and the stopped message shown. Otherwise kind 0 does nothing.
                if (epgAdapter != null) {
                    EpgTimer epgTimer = epgAdapter.scheduler;
                    if (epgTimer != null) {
                        ((Timer) epgTimer.timer).cancel();
                        epgTimer.running = false;
                        AppUtils.showMessage(mainActivity, ConfigStrings.epgStoppedText);
                        break;
                    }
                }
                break;
            case 1:
                mainActivity.recyclerView.g0(0);
                break;
            default:
                mainActivity.loadBannerAd();
                break;
        }
    }
}
