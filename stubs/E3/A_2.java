// Stand-in for Play services' Preconditions (E3.A_2): d = must run on the main thread.
package E3;

import android.os.Looper;

public final class A_2 {
    public static void d(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}
