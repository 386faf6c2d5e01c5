/*
 * Binds the loaded program list to rows showing start time, title and description. Each row is
 * collapsed to one line or expanded according to its item's flag. Rows are inflated under a
 * dedicated theme, and each bind attaches a fresh click listener that toggles the flag.
 */
package app.guide;

import app.mobile.ads.ControllerContext;
import app.mobile.ads.ItemHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import gr.dranedor.app.mobile.ui.guide.ChannelGuideActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ProgramAdapter extends ControllerContext {
    public final Context context;
    public final List items;
    /**
     * 24-hour hours and minutes in the device's default time zone and locale.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public ProgramAdapter(ChannelGuideActivity context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ProgramViewHolder viewHolder = (ProgramViewHolder) holder;
        ProgramItem item = (ProgramItem) items.get(position);
        // The start time is multiplied by 1000L so the product is a long; a startTime of 3600
        // becomes 3600000 ms, then formatted in the device's time zone.
        model.Program episode = item.program;

        // Start time is stored in seconds
        String time = timeFormat.format(new Date(episode.startTime * 1000L));
        String title = episode.title;
        String subtitle = episode.description;
        boolean expanded = item.expanded;

        viewHolder.timeView.setText(time);
        viewHolder.titleView.setText(title);
        viewHolder.subtitleView.setText(subtitle);

        // Both branches set the limits explicitly because holders are recycled and may still carry
        // the other state from a previous row.
        if (expanded) {
            viewHolder.subtitleView.setMinLines(0);
            viewHolder.subtitleView.setMaxLines(Integer.MAX_VALUE);
            viewHolder.titleView.setMinLines(0);
            viewHolder.titleView.setMaxLines(Integer.MAX_VALUE);
        } else {
            viewHolder.subtitleView.setMaxLines(1);
            viewHolder.titleView.setMaxLines(1);
        }

        // A new listener per bind captures this row's position and replaces any listener left from
        // the holder's previous row.
        View.OnClickListener listener = new ExpandClickListener(this, item, viewHolder, position);
        viewHolder.rowLayout.setOnClickListener(listener);
    }

    @Override
    public ItemHolder onCreateViewHolder(int viewType, RecyclerView parent) {
        // Cloning the parent's inflater into a themed context makes the row's views resolve
        // attributes from ProgramRowTheme.
        Context themed = new ContextThemeWrapper(context, R.style.ProgramRowTheme);
        View row = LayoutInflater.from(parent.getContext())
                .cloneInContext(themed)
                .inflate(R.layout.program_row, parent, false);
        return new ProgramViewHolder(row);
    }
}
