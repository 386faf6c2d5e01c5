/*
 * Wraps a loaded drawable so it can be passed around as this type; DrawableWrapper forwards
 * drawing, bounds and state to the wrapped drawable.
 */
package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * A drawable resource loaded for a context (vector drawables included), usable as a drawable.
 */
public final class DrawableLoader extends DrawableWrapper {

    public DrawableLoader(Drawable drawable) {
        super(drawable);
    }

    /** The resource's drawable, or null when there is none. */
    public static DrawableLoader create(Context context, int resId) {
        // Resolved against the context's theme, so themed attributes take that theme's values.
        Drawable drawable = context.getDrawable(resId);
        return drawable == null ? null : new DrawableLoader(drawable);
    }
}
