/*
 * Builds a GestureDetector once, from the context and listener, and keeps it for the view's touch
 * handling.
 */
package gestures;

import android.content.Context;
import android.view.GestureDetector;

/**
 * Holds the gesture detector that feeds a view's touches to its gesture listener.
 */
public final class GestureHelper {
    public final Object gestureDetector;

    public GestureHelper(Context context, GestureDetector.OnGestureListener listener) {
        this.gestureDetector = new GestureDetector(context, listener);
    }
}
