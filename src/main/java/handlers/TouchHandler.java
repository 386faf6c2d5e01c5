/*
 * Turns touches on the mini controller into swipes or clicks: the down position is stored on the
 * controller, and on release the movement picks the previous or next button, or counts as a plain
 * click on the view.
 */
package handlers;

import android.view.MotionEvent;
import android.view.View;

import gr.dranedor.app.mobile.cast.DraneDorMiniController;

/**
 * Kind 1: a horizontal swipe on the mini controller moves to the previous channel (swipe right)
 * or the next one (swipe left), through the enabled neighbour button.
 */
public final class TouchHandler implements View.OnTouchListener {
    public final Object target;

    public TouchHandler(Object target, int kind) {
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        DraneDorMiniController controller = (DraneDorMiniController) target;
        switch (event.getActionMasked()) {
            // Consuming the down event makes the view receive the rest of the gesture, up
            // included.
            case MotionEvent.ACTION_DOWN:
                controller.touchDownX = event.getX();
                controller.touchDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - controller.touchDownX;
                float dy = event.getY() - controller.touchDownY;
                // A swipe is at least a third of the bar's width and mostly horizontal.
                if (Math.abs(dx) > view.getWidth() / 3f && Math.abs(dx) > Math.abs(dy)) {
                    View button = dx > 0 ? controller.previousButton : controller.nextButton;
                    // A disabled button ignores the swipe, so no channel change happens.
                    if (button.isEnabled()) {
                        button.performClick();
                    }
                } else {
                    // Short or mostly vertical moves count as a tap on the bar itself.
                    view.performClick();
                }
                return true;
            default:
                // Moves and all other events are consumed without action.
                return true;
        }
    }
}
