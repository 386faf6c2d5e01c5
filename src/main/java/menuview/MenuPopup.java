/*
 * Builds a new platform PopupMenu from the model on every show, so it includes entries added since
 * the last one. Popup item ids are list indices, and the click listener uses them to find the
 * MenuEntry again. showing records the open state until the popup is dismissed.
 */
package menuview;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

/**
 * Shows a MenuModel as a popup attached to its anchor view; choosing an entry runs its listener.
 */
public final class MenuPopup {
    public final Context context;
    public final MenuModel menu;
    public View anchor;
    public boolean showing = false;

    public MenuPopup(Context context, MenuModel menu, View anchor) {
        this.context = context;
        this.menu = menu;
        this.anchor = anchor;
    }

    public final boolean isShowing() {
        return showing;
    }

    /**
     * The offsets and title flag are taken as given by the caller; the popup opens at its anchor.
     */
    public final void show(int x, int y, boolean useOffsets, boolean showTitle) {
        PopupMenu popup = new PopupMenu(context, anchor);
        Menu popupItems = popup.getMenu();
        for (int i = 0; i < menu.entries.size(); i++) {
            MenuEntry entry = menu.entries.get(i);
            // Uses the index i as the item id, not the entry's own id, so the click lookup below
            // is a direct list access.
            popupItems.add(entry.groupId, i, entry.order, entry.title);
        }
        popup.setOnMenuItemClickListener(item -> {
            MenuEntry entry = menu.entries.get(item.getItemId());
            // An entry without a listener reports the click as unhandled (false).
            return entry.clickListener != null && entry.clickListener.onMenuItemClick(item);
        });
        // Reset on every dismissal, including the one that follows choosing an entry.
        popup.setOnDismissListener(dismissed -> showing = false);
        showing = true;
        popup.show();
    }
}
