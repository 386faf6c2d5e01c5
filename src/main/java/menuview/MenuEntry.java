/*
 * Holds what MenuPopup copies into the platform popup for one entry. clickListener can be changed,
 * so it can be set after MenuModel.addItem returns the entry, and it may stay null.
 */
package menuview;

import android.view.MenuItem;

/**
 * One entry of a MenuModel; clickListener runs when it is chosen.
 */
public final class MenuEntry {
    public final int groupId;
    public final int order;
    public final CharSequence title;
    public MenuItem.OnMenuItemClickListener clickListener;

    public MenuEntry(int groupId, int itemId, int order, CharSequence title) {
        this.groupId = groupId;
        this.order = order;
        this.title = title;
    }
}
