package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import gr.dranedor.app.mobile.ui.main.MainActivity;

/**
 * The main screen's back-press callback, created in NetworkTask.onPostExecute (kind 0): an open
 * search is closed first; otherwise the press goes on to the activity.
 */
public final class A_2 extends OnBackPressedCallback {
    public final MainActivity activity;

    public A_2(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (activity.searchView != null && activity.searchView.onBackPressed()) {
            return;
        }
        setEnabled(false);
        activity.z().c();
    }
}
