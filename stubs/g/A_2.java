// Stand-in for appcompat's AppCompatDelegateImpl (g.A_2): L = host, O = window callback,
// Q = support action bar, R = its menu inflater, S = title; C() installs the window's own action
// bar when the theme has one, b() rebuilds the options menu.
package g;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.MenuInflater;

import androidx.appcompat.app.ActionBar;

public class A_2 extends o_2 {
    public final Object L;
    public final WindowCallback O;
    public ActionBar Q;
    public MenuInflater R;
    public CharSequence S;
    private boolean decorInstalled;

    public A_2(Activity activity) {
        L = activity;
        O = new WindowCallback(activity);
        S = activity.getTitle();
        synchronized (active) {
            active.add(this);
        }
    }

    @Override
    public void C() {
        if (decorInstalled) {
            return;
        }
        decorInstalled = true;
        Activity activity = (Activity) L;
        // Only forces the decor view; no sub-decor layout is built as AppCompat's delegate does.
        activity.getWindow().getDecorView();
        if (Q == null && activity.getActionBar() != null) {
            Q = new O_2(activity.getActionBar());
        }
    }

    /** invalidateOptionsMenu */
    public void b() {
        if (Q instanceof I_2) {
            ((I_2) Q).invalidateOptionsMenu();
        } else {
            ((Activity) L).invalidateOptionsMenu();
        }
    }

    /** Lays the night mode over the host's resources: night, not night, or the system's. */
    @Override
    public void applyDayNight() {
        if (D == -100) {
            return;
        }
        int night;
        if (D == 2) {
            night = Configuration.UI_MODE_NIGHT_YES;
        } else if (D == 1) {
            night = Configuration.UI_MODE_NIGHT_NO;
        } else {
            night = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        }
        Resources resources = ((Activity) L).getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        if ((config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == night) {
            return;
        }
        config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public void onDestroy() {
        synchronized (active) {
            active.remove(this);
        }
        if (Q != null) {
            Q.onDestroy();
        }
    }
}
