/*
 * Forwards each list change it is told of (insert, remove, move, change) to the target adapter's
 * notifier with the same arguments.
 */
package handlers;

import app.mobile.ads.ControllerContext;
import app.mobile.ads.ControllerState;

/**
 * Kind 13: passes a hub's list changes on to the adapter's observers (the list view).
 */
public final class ActionHandler implements ControllerState {
    public final Object target;

    /**
     * The kind value is not kept, and the target must be a ControllerContext or each callback
     * throws a ClassCastException.
     */
    public ActionHandler(Object target, int kind) {
        this.target = target;
    }

    @Override
    public final void onInserted(int position, int count) {
        ((ControllerContext) target).notifier.notifyInserted(position, count);
    }

    @Override
    public final void onRemoved(int position, int count) {
        ((ControllerContext) target).notifier.notifyRemoved(position, count);
    }

    @Override
    public final void onMoved(int fromPosition, int toPosition) {
        ((ControllerContext) target).notifier.notifyMoved(fromPosition, toPosition);
    }

    @Override
    public final void onChanged(int position, int count, Object payload) {
        ((ControllerContext) target).notifier.notifyChanged(position, count, payload);
    }
}
