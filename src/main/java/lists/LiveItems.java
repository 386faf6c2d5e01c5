/*
 * Keeps a list value and (activity, observer) pairs; setValue stores the value and passes it to
 * the observer of every activity that is not finishing.
 */
package lists;

import android.app.Activity;

import observers.AdapterObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * A list value that tells its observers when it is set, and a new observer at once; observers of
 * a finished activity are skipped.
 */
public final class LiveItems {
    /**
     * Each entry is a two-element array: the owning activity, then its observer.
     */
    public final ArrayList<Object[]> observers = new ArrayList<>();
    public List value;

    public final void observe(Activity owner, AdapterObserver observer) {
        observers.add(new Object[]{owner, observer});
        // A late observer gets the current value at once instead of waiting for the next set.
        if (value != null) {
            observer.onChanged(value);
        }
    }

    public final void setValue(List value) {
        this.value = value;
        for (Object[] entry : observers) {
            // Observers are never removed; those of finishing activities are only skipped.
            if (!((Activity) entry[0]).isFinishing()) {
                ((AdapterObserver) entry[1]).onChanged(value);
            }
        }
    }
}
