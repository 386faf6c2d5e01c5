/*
 * An ordered entry list. addItem appends and returns the new entry so its listener can be
 * attached.
 */
package menuview;

import java.util.ArrayList;

/**
 * The entries of an overflow menu, in the order added.
 */
public final class MenuModel {
    public final ArrayList<MenuEntry> entries = new ArrayList<>();

    public final MenuEntry addItem(int groupId, int itemId, int order, CharSequence title) {
        MenuEntry entry = new MenuEntry(groupId, itemId, order, title);
        // The entry's index in this list becomes its popup item id in MenuPopup.
        entries.add(entry);
        return entry;
    }
}
