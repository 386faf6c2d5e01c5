/*
 * Keeps a list of observers and forwards each notice to all of them in the order they registered.
 */
package app.mobile.ads;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An adapter's change notices: passes each one on to every registered UpdateCallback.
 */
public final class UpdateNotifier {
    /**
     * Copy-on-write, so an observer may register or unregister during a notice while the running
     * loop keeps iterating the old snapshot.
     */
    public final CopyOnWriteArrayList<UpdateCallback> observers = new CopyOnWriteArrayList<>();

    public final void register(UpdateCallback observer) {
        // Duplicates are ignored, so an observer registered twice still hears each notice once.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public final void unregister(UpdateCallback observer) {
        // Removing an observer that was never registered does nothing.
        observers.remove(observer);
    }

    public final void notifyChanged(int position, int count, Object payload) {
        for (UpdateCallback observer : observers) {
            observer.onChanged(position, count, payload);
        }
    }

    public final void notifyInserted(int position, int count) {
        for (UpdateCallback observer : observers) {
            observer.onInserted(position, count);
        }
    }

    public final void notifyRemoved(int position, int count) {
        for (UpdateCallback observer : observers) {
            observer.onRemoved(position, count);
        }
    }

    public final void notifyMoved(int fromPosition, int toPosition) {
        for (UpdateCallback observer : observers) {
            observer.onMoved(fromPosition, toPosition);
        }
    }
}
