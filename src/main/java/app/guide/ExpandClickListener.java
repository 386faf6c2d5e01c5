/*
 * Toggles one program row between one-line and unlimited title and subtitle when the row is
 * tapped. The adapter makes one per bind, fixing the item, holder and position at that moment. The
 * click writes the new state into the adapter's list, so the next bind of that position restores
 * it.
 */
package app.guide;

import android.view.View;

import java.util.List;

public final class ExpandClickListener implements View.OnClickListener {
    public final ProgramAdapter adapter;
    public final ProgramItem item;
    public final ProgramViewHolder holder;
    public final int position;

    public ExpandClickListener(ProgramAdapter adapter, ProgramItem item, ProgramViewHolder holder, int position) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        boolean expanded = item.expanded;
        List items = adapter.items;
        if (expanded) {
            holder.subtitleView.setMaxLines(1);
            holder.titleView.setMaxLines(1);
            ((ProgramItem) items.get(position)).expanded = false;
        } else {
            holder.subtitleView.setMinLines(0);
            holder.subtitleView.setMaxLines(Integer.MAX_VALUE);
            holder.titleView.setMinLines(0);
            holder.titleView.setMaxLines(Integer.MAX_VALUE);
            ((ProgramItem) items.get(position)).expanded = true;
        }
    }
}
