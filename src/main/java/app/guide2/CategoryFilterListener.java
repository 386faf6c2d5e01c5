/*
 * Filters the channel list when a category button becomes checked and pushes the result into the
 * main activity's EPG adapter. AppData.allChannels is read and, unless the category is "all",
 * narrowed into a new list. That list goes to setItems, then the activity shows either the list or
 * an empty-state view, and a refresh is scheduled.
 */
package app.guide2;

import android.view.View;
import android.widget.CompoundButton;

import gr.dranedor.app.mobile.R;
import gr.dranedor.app.mobile.ui.main.MainActivity;

import data.AppData;

import model.MediaItem;

import java.util.ArrayList;

public final class CategoryFilterListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;
    public final String category;

    public CategoryFilterListener(MainActivity mainActivity, String str) {
        this.activity = mainActivity;
        this.category = str;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        // Unchecking a button leaves the list and views unchanged.
        if (checked) {
            ArrayList items = AppData.allChannels;
            // "all" passes AppData.allChannels itself, "fav" keeps favourites, and any other value
            // must match the category exactly.
            if (!category.equals("all")) {
                ArrayList filtered = new ArrayList();
                if (category.equals("fav")) {
                    for (MediaItem mediaItem : (ArrayList<MediaItem>) items) {
                        if (mediaItem.favorite) {
                            filtered.add(mediaItem);
                        }
                    }
                } else {
                    for (MediaItem mediaItem : (ArrayList<MediaItem>) items) {
                        if (mediaItem.category.equals(category)) {
                            filtered.add(mediaItem);
                        }
                    }
                }
                // With "all", the allChannels reference itself is passed. If the hub already holds
                // that same list, setItems only raises its generation and starts no diff.
                items = filtered;
            }
            mainActivity.epgAdapter.setItems(items);
            // An empty result hides the list and shows the image and the empty-favourites text for
            // any category, for example "fav" with no favourites.
            if (items.isEmpty()) {
                mainActivity.recyclerView.setVisibility(View.GONE);
                mainActivity.logoView.setImageResource(R.drawable.image);
                mainActivity.titleView.setText(R.string.fav_list_empty_text);
                mainActivity.filterContainer.setVisibility(View.VISIBLE);
            } else {
                mainActivity.filterContainer.setVisibility(View.GONE);
                mainActivity.recyclerView.setVisibility(View.VISIBLE);
            }
            mainActivity.scheduleRefresh();
        }
    }
}
