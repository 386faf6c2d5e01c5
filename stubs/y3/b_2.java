// Stand-in for the Cast framework's Logger (y3.b_2): a = tag, c = formats a message.
package y3;

import android.util.Log;

import java.util.Locale;

public final class b_2 {
    public final String a;

    public b_2(String tag) {
        this.a = tag;
    }

    public String c(String format, Object... args) {
        return args.length == 0 ? format : String.format(Locale.ROOT, format, args);
    }

    // Logs a failure with its message.
    public void a(Throwable error, String format, Object... args) {
        Log.d(a, c(format, args), error);
    }
}
