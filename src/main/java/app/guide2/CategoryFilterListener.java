package app.guide2;

import android.widget.CompoundButton;

import gr.dranedor.app.mobile.R;
import gr.dranedor.app.mobile.ui.main.MainActivity;

import data.AppData;

import model.MediaItem;

import java.util.ArrayList;

/**
 * Filters the guide by category when its button becomes checked.
 */
public final class CategoryFilterListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;
    public final String category;

    public CategoryFilterListener(MainActivity mainActivity, String str) {
        this.activity = mainActivity;
        this.category = str;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        boolean adsReady = MainActivity.isAdsInitialized;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        // Only the checked transition filters. Unchecking does nothing.
        if (checked) {
            ArrayList items = AppData.channels;
            String str = this.category;
            // "all" passes AppData.channels itself, "fav" keeps favourites, and any other value
            // must match the category exactly.
            if (!str.equals("all")) {
                ArrayList arrayList = new ArrayList();
                if (str.equals("fav")) {
                    for (MediaItem mediaItem : (ArrayList<MediaItem>) items) {
                        if (mediaItem.favorite) {
                            arrayList.add(mediaItem);
                        }
                    }
                } else {
                    for (MediaItem mediaItem2 : (ArrayList<MediaItem>) items) {
                        if (mediaItem2.category.equals(str)) {
                            arrayList.add(mediaItem2);
                        }
                    }
                }
                items = arrayList;
            }
            mainActivity.epgAdapter.setItems(items);
            // An empty result replaces the list with the empty view and the favourites message,
            // whatever the category.
            if (items.isEmpty()) {
                mainActivity.channelList.setVisibility(8);
                mainActivity.emptyImage.setImageResource(R.drawable.image);
                mainActivity.emptyText.setText(R.string.fav_list_empty_text);
                mainActivity.emptyView.setVisibility(0);
            } else {
                mainActivity.emptyView.setVisibility(8);
                mainActivity.channelList.setVisibility(0);
            }
            mainActivity.onFilterChanged();
        }
    }
}
