// Stand-in for androidx.core's SplashScreen implementation for Android 12 and later (K.b_2);
// the platform draws the splash itself, so installing is the same theme switch.
package K;

import android.app.Activity;

public final class b_2 extends A4.f_2 {
    public b_2(Activity activity) {
        super(activity);
    }
}
