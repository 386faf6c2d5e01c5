// Stand-in for appcompat's ContextThemeWrapper (k.d_2): a context with a theme laid over
// its base's.
package k;

import android.content.Context;
import android.view.ContextThemeWrapper;

public final class d_2 extends ContextThemeWrapper {
    public d_2(Context base, int themeResId) {
        super(base, themeResId);
    }
}
