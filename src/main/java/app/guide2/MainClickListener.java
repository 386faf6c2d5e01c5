/*
 * Handles two main-screen buttons by kind: kind 0 opens an OptionsDialog, and any other kind asks
 * the EPG adapter's scheduler to refresh.
 */
package app.guide2;

import android.view.View;

import dialogs.OptionsDialog;

import gr.dranedor.app.mobile.ui.main.MainActivity;

public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.getClass();
                new OptionsDialog(activity);
                break;
            default:
                // The adapter and its scheduler must already exist when this kind is clicked.
                activity.epgAdapter.scheduler.refresh();
                break;
        }
    }
}
