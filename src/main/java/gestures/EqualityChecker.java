package gestures;

import android.content.Context;
import android.view.GestureDetector;

/**
 * Holds the gesture detector that feeds a view's touches to its gesture listener.
 */
public final class EqualityChecker {
    public final Object gestureDetector;

    public EqualityChecker(Context context, GestureDetector.OnGestureListener listener) {
        this.gestureDetector = new GestureDetector(context, listener);
    }
}
