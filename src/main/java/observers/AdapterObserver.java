/*
 * Forwards each changed list to the adapter. target must be an ItemsAdapter, or onChanged throws
 * ClassCastException.
 */
package observers;

import lists.ItemsAdapter;

import java.util.List;

/**
 * Kind 21: hands each new list value to the items adapter.
 */
public final class AdapterObserver {
    public final Object target;

    public AdapterObserver(Object target, int kind) {
        this.target = target;
    }

    public final void onChanged(List value) {
        ((ItemsAdapter) target).setItems(value);
    }
}
