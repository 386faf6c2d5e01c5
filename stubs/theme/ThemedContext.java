// Stand-in for androidx.appcompat's ContextThemeWrapper (a context with a theme laid over its base's).
package theme;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class ThemedContext extends ContextThemeWrapper {
    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
