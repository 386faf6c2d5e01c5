/*
 * Lists two-line rows from string pairs, inflating the platform's simple two-line item layout and
 * binding the first string as the title and the second as the detail. Replacing the list reports
 * the old rows removed and the new ones inserted through the notifier.
 */
package lists;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mobile.ads.ControllerContext;
import app.mobile.ads.ItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of two lines (name and detail) for the about dialog's list.
 */
public final class ItemsAdapter extends ControllerContext {
    public final Activity activity;
    /**
     * Each entry needs at least two strings, the name first and the detail second.
     */
    public List<String[]> items = new ArrayList<>();

    public ItemsAdapter(Activity activity) {
        this.activity = activity;
    }

    public final void setItems(List items) {
        // The old size must be read before the list is swapped, or the removal count would be the
        // new size.
        int oldSize = this.items.size();
        this.items = items;
        notifier.notifyRemoved(0, oldSize);
        // Example: going from 5 rows to 3 sends removed(0, 5) and then inserted(0, 3), a full
        // redraw rather than a diff.
        notifier.notifyInserted(0, this.items.size());
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final ItemHolder onCreateViewHolder(int viewType, RecyclerView parent) {
        View row = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new Row(row);
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        Row row = (Row) holder;
        String[] item = items.get(position);
        // A shorter array would throw here when the row is bound.
        row.title.setText(item[0]);
        row.detail.setText(item[1]);
    }

    public static final class Row extends ItemHolder {
        public final TextView title;
        public final TextView detail;

        public Row(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            detail = view.findViewById(android.R.id.text2);
        }
    }
}
