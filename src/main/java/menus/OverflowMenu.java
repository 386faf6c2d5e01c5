/*
 * Pairs a new MenuModel with a MenuPopup over that same model, so entries added to menu later
 * still appear when the popup shows.
 */
package menus;

import android.content.Context;
import android.view.View;

import menuview.MenuModel;
import menuview.MenuPopup;

/**
 * A channel's stream menu: the entries (menu) and the popup that shows them at the anchor.
 */
public final class OverflowMenu {
    public final Object menu;
    public final Object popup;

    public OverflowMenu(Context context, View anchor) {
        MenuModel model = new MenuModel();
        this.menu = model;
        this.popup = new MenuPopup(context, model, anchor);
    }
}
