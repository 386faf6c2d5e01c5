// Stand-in for UMP's main-thread handler holder (S3.C_2).
package S3;

import android.os.Handler;
import android.os.Looper;

public final class C_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
