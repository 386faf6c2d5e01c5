// Stand-in for the ads SDK's client logger (e3.g_2).
package e3;

import android.util.Log;

public final class g_2 {
    public static void b(String message) {
        Log.i("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
