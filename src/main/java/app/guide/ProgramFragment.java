/*
 * Shows one day of a channel's programs in a list. H reads the channel id, day position and
 * realPos from the arguments, turns the position into a date string and starts a ProgramLoader.
 * The loader fills the fragment's list and reports back through the load callbacks. onLoaded wraps
 * that list in a ProgramAdapter, adds a divider and swaps the progress indicator for the list;
 * onNotFound and onFailed show a message instead. The views and list set in H must exist before
 * any callback arrives.
 */
package app.guide;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.q_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import gr.dranedor.app.mobile.ui.guide.ChannelGuideActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ProgramFragment extends q_2 implements app.epg.LoadCallback {
    public RecyclerView recyclerView;
    public LinearProgressIndicator progressIndicator;
    public TextView emptyView;
    public ArrayList programs;
    /**
     * Kept from the arguments because onLoaded, which runs later, needs it to decide on the
     * delayed action.
     */
    public int realPosition;
    /**
     * Uses the device's default time zone, so the day boundary follows local time, and Locale.US,
     * so the date sent to the loader has ASCII digits.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyy-MM-dd", Locale.US);

    @Override
    public final void w(Context context) {
        super.w(context);
    }

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.row_recycler_with_progress, container, false);
    }

    @Override
    public final void H(View view) {
        String channelId = H_2.getString("channelId");
        int position = H_2.getInt("position");
        realPosition = H_2.getInt("realPos");

        recyclerView = view.findViewById(R.id.recycler_view);
        progressIndicator = view.findViewById(R.id.loading_indicator);
        emptyView = view.findViewById(R.id.empty_view);

        // A position of -1 means the previous day, otherwise the day offset from today
        long now = System.currentTimeMillis();
        // Multiplying by the long constant keeps the product in long arithmetic; position 2 gives
        // now plus 172800000 ms, two days ahead, and -1 gives now minus one day.
        long dayMs = (position == -1) ? (now - 86400000L) : (now + position * 86400000L);
        String date = dateFormat.format(dayMs);

        programs = new ArrayList<>();
        // The fragment keeps this same list instance and passes it to ProgramAdapter in
        // onLoaded. Replacing the field after this call would leave the adapter with a
        // different list.
        new app.epg.ProgramLoader(channelId, date, programs, this);
    }

    /**
     * Hides the progress bar and shows a generic unexpected-error message in its place.
     */
    @Override
    public final void onNotFound() {
        progressIndicator.setVisibility(View.GONE);
        emptyView.setText(R.string.error_unexpected);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoaded() {
        // The adapter keeps the very list the loader filled, so rows reflect exactly what was
        // loaded.
        ProgramAdapter adapter = new ProgramAdapter(U == null ? null : (ChannelGuideActivity) U.C, programs);
        h();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));

        // Divider line in the theme's divider color, sized in dp
        TypedValue typedValue = new TypedValue();
        recyclerView.getContext().getTheme().resolveAttribute(R.attr.colorDivider, typedValue, true);
        int dividerColor = typedValue.data;
        // Each value is the dp size times screen density, truncated by the int cast; at density
        // 2.75 the 1 dp line is 2 px, the 5 dp margins 13 px and the 10 dp margins 27 px.
        int thickness = (int) (recyclerView.getContext().getResources().getDisplayMetrics().density * 1.0F);
        int marginTop = (int) (recyclerView.getContext().getResources().getDisplayMetrics().density * 5.0F);
        int marginStart = (int) (recyclerView.getContext().getResources().getDisplayMetrics().density * 10.0F);
        int marginBottom = (int) (recyclerView.getContext().getResources().getDisplayMetrics().density * 5.0F);
        int marginEnd = (int) (recyclerView.getContext().getResources().getDisplayMetrics().density * 10.0F);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(dividerColor);
        decoration.DividerDecoration divider = new decoration.DividerDecoration();
        divider.paint = paint;
        divider.spacing = thickness;
        divider.edgeSpacing = marginTop;
        divider.horizontalSpacing = marginStart;
        divider.vgSpacing = marginBottom;
        divider.vlSpacing = marginEnd;
        divider.orientation = 1;
        divider.showFirstDivider = false;
        divider.showLastDivider = false;
        divider.showSideDividers = false;
        recyclerView.g(divider);
        
        // The list becomes visible only after its adapter and decoration are in place, and the
        // progress indicator is hidden at the same point.
        recyclerView.setAdapter(adapter);
        progressIndicator.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        // Only the page whose realPos is 0, today's page, posts a DelayedAction to run 200 ms
        // later on the list's thread.
        if (realPosition == 0) {
            recyclerView.postDelayed(new runnables.DelayedAction(this, 25), 200);
        }
    }

    /**
     * hasChannel chooses between the empty-program message when true and the no-program message
     * when false; both paths hide the progress bar.
     */
    @Override
    public final void onFailed(boolean hasChannel) {
        progressIndicator.setVisibility(View.GONE);
        if (hasChannel) {
            emptyView.setText(R.string.error_program_empty);
        } else {
            emptyView.setText(R.string.error_no_program);
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Only reports the exception; the progress indicator and empty view are left as they are.
     */
    @Override
    public final void onError(Exception e) {
        errors.ErrorReporter.report(this, e);
    }
}
