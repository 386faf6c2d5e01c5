// Stand-in for Play Core's internal error log.
package logging;

import android.util.Log;

public final class ErrorLog {
    public static void error(String message, Throwable error) {
        Log.e("PlayCore", message, error);
    }
}
