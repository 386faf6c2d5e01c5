/*
 * Opens an overflow menu's popup on a button click, with kind 0 used by EpgAdapter's stream menu
 * and any other kind for the player screen. Both paths show the popup at offset 0,0 only when it
 * is not already showing. Both throw IllegalStateException when it has no anchor. Kind 0 hides the
 * soft keyboard first.
 */
package app.guide2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import menus.OverflowMenu;
import menuview.MenuPopup;

import gr.dranedor.app.mobile.ui.player.PlayerActivity;

public final class PopupClickListener implements View.OnClickListener {
    public final int kind;
    public final OverflowMenu menuHelper;

    public PopupClickListener(OverflowMenu popupMenu, int kind) {
        this.kind = kind;
        this.menuHelper = popupMenu;
    }

    @Override
    public final void onClick(View view) {
        OverflowMenu menuHelper = this.menuHelper;
        switch (kind) {
            case 0:
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                MenuPopup popup = (MenuPopup) menuHelper.popup;
                // A click while the popup is already open does nothing, so it is never shown
                // twice.
                if (!popup.isShowing()) {
                    if (popup.anchor != null) {
                        popup.show(0, 0, false, false);
                        return;
                    }
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                return;
            default:
                boolean isStarted = PlayerActivity.isStarted;
                MenuPopup playerPopup = (MenuPopup) menuHelper.popup;
                if (!playerPopup.isShowing()) {
                    if (playerPopup.anchor != null) {
                        playerPopup.show(0, 0, false, false);
                        return;
                    }
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                return;
        }
    }
}
