package support;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * Loads a drawable resource with the context's theme; create() keeps it as a reusable icon.
 */
public final class DrawableLoader extends DrawableWrapper {
    public DrawableLoader(Drawable drawable) {
        super(drawable);
    }

    public static Drawable load(Context context, int resId) {
        return context.getResources().getDrawable(resId, context.getTheme());
    }

    public static DrawableLoader create(Context context, int resId) {
        return new DrawableLoader(load(context, resId));
    }
}
