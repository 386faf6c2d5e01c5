package app.guide2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The channel list's row animator: rows change in place (programme updates arrive as
 * "epgUpdate" payloads), so nothing is cross-faded.
 */
public final class CustomItemAnimator extends RecyclerView.ItemAnimator {
}
