/*
 * Counts rapid clicks on a view and flips the debugMsg preference on the tenth; lastTapTime and
 * tapCount carry the streak from one click to the next.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.ui.AppUtils;

/**
 * Toggles the "debugMsg" preference on the tenth tap, as long as each tap
 * follows the previous one within 500 ms; a slower tap resets the count.
 */
public final class DebugModeTapListener implements View.OnClickListener {

    public final Activity activity;
    public long lastTapTime;
    public int  tapCount;

    public DebugModeTapListener(Activity activity) {
        this.activity = activity;
        this.lastTapTime = 0;
        this.tapCount = 0;
    }

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        long last = lastTapTime;
        // A gap of 500 ms or more ends the streak: this tap only clears both fields and is not
        // counted. Taps at t, t+300 and t+900 give counts 1, 2 and then a reset.
        if (last != 0 && (now - last) >= 500) {
            lastTapTime = 0;
            tapCount = 0;
        } else {
            lastTapTime = now;
            // Only the exact tenth tap toggles; later fast taps push the count past 10 and change
            // nothing until a slow tap resets it.
            if (++tapCount == 10) {
                if (!AppUtils.hasPreference(activity, "debugMsg")) {
                    AppUtils.putBoolean(activity, "debugMsg", true);
                    AppUtils.showMessage(activity, "Debug Messages Enabled");
                } else if (activity.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getBoolean("debugMsg", false)) {
                    AppUtils.showMessage(activity, "Debug Messages Disabled");
                    AppUtils.putBoolean(activity, "debugMsg", false);
                } else {
                    AppUtils.putBoolean(activity, "debugMsg", true);
                    AppUtils.showMessage(activity, "Debug Messages Enabled");
                }
            }
        }
    }
}
