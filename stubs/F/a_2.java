// Stand-in for androidx.core's DrawableCompat (F.a_2): g = setTint.
package F;

import android.graphics.drawable.Drawable;

public final class a_2 {
    public static void g(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
