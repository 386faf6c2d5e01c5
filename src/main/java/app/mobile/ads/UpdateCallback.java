/*
 * Four position-based change methods shared by DiffResult's dispatch and UpdateNotifier's fan-out,
 * so one observer can take both.
 */
package app.mobile.ads;

/**
 * Receives list changes by position: from the differ's result, and from an adapter's notifier
 * (the list view and other registered observers).
 */
public interface UpdateCallback {
    void onInserted(int position, int count);

    void onRemoved(int position, int count);

    void onMoved(int fromPosition, int toPosition);

    void onChanged(int position, int count, Object payload);
}
