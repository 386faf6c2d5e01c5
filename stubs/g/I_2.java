// Stand-in for appcompat's ToolbarActionBar (g.I_2): shows the title on the toolbar and
// fills the toolbar's menu through the window callback; e = the menu callback that routes the
// toolbar's item clicks to the activity.
package g;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

public final class I_2 extends ActionBar {
    public final Toolbar toolbar;
    public final WindowCallback callback;
    public final MenuCallback e = new MenuCallback();
    private final Runnable menuInvalidator = this::populateOptionsMenu;

    /** Routes the toolbar's menu clicks to the activity. */
    public final class MenuCallback implements android.widget.Toolbar.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            return callback.onMenuItemSelected(item);
        }
    }

    public I_2(Toolbar toolbar, CharSequence title, WindowCallback callback) {
        this.toolbar = toolbar;
        this.callback = callback;
        toolbar.setTitle(title);
        toolbar.setOnMenuItemClickListener(e);
    }

    public void populateOptionsMenu() {
        Menu menu = toolbar.getMenu();
        menu.clear();
        if (!callback.onCreatePanelMenu(menu)) {
            menu.clear();
        }
    }

    /** Rebuilt on the next frame, as the host may still be setting up what the menu reads. */
    public void invalidateOptionsMenu() {
        toolbar.removeCallbacks(menuInvalidator);
        // Uses a plain post, not a post on the next animation frame as appcompat's
        // ToolbarActionBar does.
        toolbar.post(menuInvalidator);
    }

    /** onDestroy */
    @Override
    public void onDestroy() {
        toolbar.removeCallbacks(menuInvalidator);
        toolbar.setOnMenuItemClickListener(null);
    }

    /** show */
    @Override
    public void show() {
        toolbar.setVisibility(View.VISIBLE);
    }
}
