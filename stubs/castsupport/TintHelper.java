// Stand-in for androidx's ContextCompat.getColorStateList as the cast library calls it: a colour
// resource as a tint list.
package castsupport;

import android.content.Context;
import android.content.res.ColorStateList;

public final class TintHelper {
    public static ColorStateList getTintList(Context context, int colorRes) {
        // This call needs API 23, while ContextCompat also covers older versions.
        return context.getResources().getColorStateList(colorRes, context.getTheme());
    }
}
