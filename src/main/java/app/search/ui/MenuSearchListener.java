/*
 * Menu click handler that calls b(true) on its search view and returns true, so the menu system
 * treats the click as handled.
 */
package app.search.ui;

import android.view.MenuItem;

import com.ferfalk.simplesearchview.SimpleSearchView;

public final class MenuSearchListener implements MenuItem.OnMenuItemClickListener {

    public final SimpleSearchView searchView;

    public MenuSearchListener(SimpleSearchView searchView) {
        this.searchView = searchView;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem item) {
        int i = SimpleSearchView.b0;
        this.searchView.b(true);
        return true;
    }
}
