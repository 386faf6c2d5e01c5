/*
 * Wraps the main activity as a plain Activity so that EpgAdapter can add it to its CastHub
 * listeners.
 */
package app.guide2;

import android.app.Activity;

import gr.dranedor.app.mobile.ui.main.MainActivity;

public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
