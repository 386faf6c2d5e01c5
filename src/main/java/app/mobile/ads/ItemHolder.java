/*
 * A row view plus the list bookkeeping that ControllerContext writes into it: the owner list, the
 * view type and the last bound position.
 */
package app.mobile.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row view of a list (the view holder of the list adapter base).
 */
public abstract class ItemHolder {
    public final View itemView;
    public RecyclerView ownerRecyclerView;
    public int boundPosition = -1;
    public int itemViewType;

    public ItemHolder(View itemView) {
        // Rejected when the holder is built, so itemView is never null afterwards.
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }

    /**
     * The adapter position this holder was last bound to, or -1 while unbound.
     */
    public final int getBoundPosition() {
        // Also -1 while ownerRecyclerView is null, even after a bind.
        return ownerRecyclerView == null ? -1 : boundPosition;
    }
}
