/*
 * Subclasses supply the count, the row creation and the binding. The list view calls the final
 * createViewHolder and bindViewHolder, which record the view type, owner and bound position on the
 * holder before handing over to the subclass. Observers added through setClickListener go into
 * notifier, which passes every change notice on to them.
 */
package app.mobile.ads;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * The list adapter base: counts, creates and binds the rows of a RecyclerView and tells the
 * registered observers (the list view among them) about changes through notifier.
 */
public abstract class ControllerContext {
    public final UpdateNotifier notifier = new UpdateNotifier();

    public abstract int getItemCount();

    public abstract ItemHolder onCreateViewHolder(int viewType, RecyclerView parent);

    public abstract void onBindViewHolder(ItemHolder holder, int position);

    /**
     * payloads is empty for a full bind, else holds the partial-update tags.
     */
    public void onBindViewHolder(ItemHolder holder, int position, List payloads) {
        // By default payloads are ignored and the row is fully bound; subclasses override this to
        // apply partial updates.
        onBindViewHolder(holder, position);
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    public void onViewRecycled(ItemHolder holder) {
    }

    /**
     * Registers an observer of this adapter's changes.
     */
    public final void setClickListener(UpdateCallback observer) {
        notifier.register(observer);
    }

    /**
     * Called by the list view: makes a row for viewType and marks its owner.
     */
    public final ItemHolder createViewHolder(RecyclerView parent, int viewType) {
        ItemHolder holder = onCreateViewHolder(viewType, parent);
        // Recorded here so that getBoundPosition works, since a holder without an owner reports
        // -1.
        holder.itemViewType = viewType;
        holder.ownerRecyclerView = parent;
        return holder;
    }

    /**
     * Called by the list view: binds holder to position, with payloads (or none) for a partial
     * update.
     */
    public final void bindViewHolder(ItemHolder holder, int position, List payloads) {
        holder.boundPosition = position;
        // A null payload list becomes an empty one, so subclasses never see null, and empty always
        // means a full bind.
        onBindViewHolder(holder, position, payloads == null ? Collections.emptyList() : payloads);
    }
}
