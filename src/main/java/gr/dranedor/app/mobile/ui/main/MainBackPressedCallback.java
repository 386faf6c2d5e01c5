/*
 * Handles back presses on the main screen: the search view gets the press first, and when it does
 * not consume it the callback disables itself and hands the press to the activity's dispatcher.
 */
package gr.dranedor.app.mobile.ui.main;

import androidx.activity.OnBackPressedCallback;

/**
 * The main screen's back-press callback, created in NetworkTask.onPostExecute (kind 0): an open
 * search is closed first; otherwise the press goes on to the activity.
 */
public final class MainBackPressedCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public MainBackPressedCallback(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (activity.searchView != null && activity.searchView.onBackPressed()) {
            return;
        }
        // Disabling first stops the dispatcher from calling this callback again, which would loop;
        // nothing shown here enables it again afterwards.
        setEnabled(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
