/*
 * Builds, when constructed, a name and category entry for every loaded channel and sets it on a
 * LiveItems, whose observers receive it.
 */
package lists;

import android.app.Application;

import app.ui.AppUtils;

import data.AppData;

import model.Category;
import model.MediaItem;

import java.util.ArrayList;

/**
 * The channel list of the about dialog: one entry per loaded channel, its name and its category
 * in the device's language.
 */
public final class ItemsViewModel {
    public final LiveItems items = new LiveItems();

    public ItemsViewModel(Application application) {
        ArrayList<String[]> entries = new ArrayList<>();
        for (MediaItem channel : (ArrayList<MediaItem>) AppData.allChannels) {
            entries.add(new String[]{channel.name, categoryName(channel.category)});
        }
        // Filled once, so channels loaded after construction are missing until a new model is
        // made.
        items.setValue(entries);
    }

    public static String categoryName(String categoryId) {
        for (Category category : (ArrayList<Category>) AppData.categories) {
            if (category.id.equals(categoryId)) {
                // The Greek name when the device is in Greek, otherwise the English one.
                return AppUtils.isGreek() ? category.greekName : category.englishName;
            }
        }
        // A channel whose category id matches none (null included) gets an empty detail.
        return "";
    }
}
