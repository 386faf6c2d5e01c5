/*
 * A touch listener that requests focus on the down and up events when the view lacks it.
 */
package app.stream;

import android.view.MotionEvent;
import android.view.View;

/**
 * Gives the captcha's web view the focus on a touch, so its fields take the keyboard inside the
 * dialog; the touch itself goes on to the page.
 */
public final class CaptchaTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // Moves are left alone, and once the view has focus no further requests are made.
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) && !view.hasFocus()) {
            view.requestFocus();
        }
        return false;
    }
}
