/*
 * Reacts to the search view opening and closing by hiding or showing the activity's chip group and
 * resetting the checked chip.
 */
package app.guide2;

import android.view.View;

import app.search.ui.SearchResultsHolder;

import com.google.android.material.chip.Chip;

import gr.dranedor.app.mobile.ui.main.MainActivity;

/**
 * The main screen's search view listener: the category chips hide while searching (the search
 * covers every channel) and come back on close with "all" checked, matching the restored list.
 */
public final class DiffChunk implements SearchResultsHolder {
    public final MainActivity activity;

    public DiffChunk(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchViewShown() {
        activity.chipGroup.setVisibility(View.GONE);
    }

    @Override
    public void onSearchViewClosed() {
        activity.chipGroup.setVisibility(View.VISIBLE);
        // The chip is looked up by id 999 inside chipGroup. When no child has that id, nothing is
        // checked and the group only becomes visible again.
        Chip allChip = (Chip) activity.chipGroup.findViewById(999);
        if (allChip != null) {
            allChip.setChecked(true);
        }
    }
}
