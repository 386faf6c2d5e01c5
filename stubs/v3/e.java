// Stand-in for androidx's ContextCompat as v3.e: l = a colour, m = a colour state list.
package v3;

import android.content.Context;
import android.content.res.ColorStateList;

public final class e {
    public static int l(Context context, int colorRes) {
        return context.getResources().getColor(colorRes, context.getTheme());
    }

    public static ColorStateList m(Context context, int colorRes) {
        return context.getResources().getColorStateList(colorRes, context.getTheme());
    }
}
