/*
 * Holds a program row's time, title and subtitle text views and its clickable layout. They are
 * looked up once when the holder is created, so each bind reuses them instead of searching the row
 * again.
 */
package app.guide;

import app.mobile.ads.ItemHolder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgramViewHolder extends ItemHolder {
    public static final int NO_LINES = 0;
    public final TextView timeView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ConstraintLayout rowLayout;

    public ProgramViewHolder(View row) {
        super(row);
        timeView = row.findViewById(R.id.program_time);
        titleView = row.findViewById(R.id.program_title);
        subtitleView = row.findViewById(R.id.program_subtitle);
        rowLayout = row.findViewById(R.id.row_layout);
    }
}
