// Stand-in for appcompat's AppCompatWindowCallback: passes menu creation and item selection to the
// activity; D = the toolbar action bar's menu callback while one is installed.
package g;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

public final class WindowCallback {
    public final Window.Callback wrapped;
    public I_2.MenuCallback D;

    public WindowCallback(Activity activity) {
        wrapped = activity;
    }

    public boolean onCreatePanelMenu(Menu menu) {
        // Also runs onPreparePanel with a null view, which appcompat's wrapper leaves to a
        // separate call.
        return wrapped.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
                && wrapped.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
    }

    public boolean onMenuItemSelected(MenuItem item) {
        return wrapped.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
    }
}
