/*
 * Resolves a drawable with the context's theme attributes applied, through the two-argument
 * getDrawable.
 */
package support;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Loads a drawable resource with the context's theme.
 */
public final class DrawableLoader {
    public static Drawable load(Context context, int resId) {
        return context.getResources().getDrawable(resId, context.getTheme());
    }
}
