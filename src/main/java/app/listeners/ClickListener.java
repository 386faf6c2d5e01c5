/*
 * An UpdateCallback that scrolls the activity's recycler view to position 0 on every insert,
 * remove or move, and ignores content changes. kind is not stored.
 */
package app.listeners;

import app.mobile.ads.UpdateCallback;

import gr.dranedor.app.mobile.ui.main.MainActivity;

/**
 * Watches the channel list's adapter for the main activity (kind 3): when a new filter or
 * search result inserts, removes or moves rows, the list goes back to its first row.
 */
public final class ClickListener implements UpdateCallback {
    public final MainActivity activity;

    public ClickListener(MainActivity activity, int kind) {
        this.activity = activity;
    }

    private void scrollToTop() {
        // When recyclerView is null the notice is dropped, with no scroll and no error.
        if (activity.recyclerView != null) {
            activity.recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onInserted(int position, int count) {
        scrollToTop();
    }

    @Override
    public void onRemoved(int position, int count) {
        scrollToTop();
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        scrollToTop();
    }

    /**
     * A row's content changed (its programme): the list keeps its place.
     */
    @Override
    public void onChanged(int position, int count, Object payload) {
    }
}
