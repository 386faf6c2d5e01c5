// Stand-in for appcompat's WindowDecorActionBar (g.O_2): the action bar of a window whose
// theme supplies one (the framework's own bar).
package g;

import android.app.ActionBar;

public final class O_2 extends androidx.appcompat.app.ActionBar {
    public final ActionBar bar;

    public O_2(ActionBar bar) {
        this.bar = bar;
    }

    /** The window owns this bar: nothing to release. */
    @Override
    public void onDestroy() {
    }

    @Override
    public void show() {
        bar.show();
    }
}
