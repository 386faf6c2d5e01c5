// Stand-in for androidx.core's SplashScreen implementation (A4.f_2): C = install, which
// moves the activity to the theme named by its postSplashScreenTheme attribute, if any.
package A4;

import android.app.Activity;
import android.util.TypedValue;

import gr.dranedor.app.R;

public class f_2 {
    public final Activity activity;

    public f_2(Activity activity) {
        this.activity = activity;
    }

    /**
     * This stub only switches the theme. The androidx install also reads the splash background and
     * icon attributes.
     */
    public void C() {
        TypedValue value = new TypedValue();
        if (activity.getTheme().resolveAttribute(R.attr.postSplashScreenTheme, value, true) && value.resourceId != 0) {
            activity.setTheme(value.resourceId);
        }
    }
}
