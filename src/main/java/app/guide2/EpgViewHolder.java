/*
 * Holds the views of one EPG row and fills in the current programme for the channel it is bound
 * to. refreshProgress shows the title, start and end times, and a 0 to 100 progress bar when the
 * channel has a valid current programme. Otherwise it hides those details. setDetailsVisible
 * switches both the detail views' visibility and the title and logo constraints. When a programme
 * has ended, its title is nulled and the adapter's scheduler is asked to refresh.
 */
package app.guide2;

import app.mobile.ads.ItemHolder;
import app.ui.AppUtils;

import constraints.ConstraintEditor;

import model.Program;
import model.MediaItem;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import gr.dranedor.app.mobile.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class EpgViewHolder extends ItemHolder {
    public final AppCompatImageButton alertButton;
    public final TextView programTitle;
    public final ShapeableImageView logoView;
    public final TextView startTimeView;
    public final TextView endTimeView;
    public final EpgAdapter adapter;
    public final SimpleDateFormat timeFormat;
    public final LinearProgressIndicator progressView;
    public final ConstraintLayout container;
    public MediaItem channel;
    public final AppCompatImageButton menuButton;
    public final AppCompatImageButton favButton;
    public final TextView titleView;

    public EpgViewHolder(EpgAdapter epgAdapter, View view) {
        super(view);
        // Times show as 24-hour HH:mm in the device's default locale.
        this.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        this.adapter = epgAdapter;
        this.titleView = (TextView) view.findViewById(R.id.rowTitle);
        this.logoView = (ShapeableImageView) view.findViewById(R.id.logo);
        this.container = (ConstraintLayout) view.findViewById(R.id.rowContainer);
        this.menuButton = (AppCompatImageButton) view.findViewById(R.id.menuButton);
        this.favButton = (AppCompatImageButton) view.findViewById(R.id.favButton);
        this.alertButton = (AppCompatImageButton) view.findViewById(R.id.alertButton);
        this.programTitle = (TextView) view.findViewById(R.id.programTitle);
        this.progressView = (LinearProgressIndicator) view.findViewById(R.id.epg_progress);
        this.startTimeView = (TextView) view.findViewById(R.id.startTime);
        this.endTimeView = (TextView) view.findViewById(R.id.endTime);
        // Rows start with details hidden (8 is View.GONE) until refreshProgress finds a valid
        // programme.
        setDetailsVisible(8);
    }

    public static void refreshProgress(EpgViewHolder epgViewHolder) {
        // A holder whose bound position is -1 only has its details hidden, and its channel is not
        // read.
        if (epgViewHolder.getBoundPosition() != -1) {
            MediaItem mediaItem = epgViewHolder.channel;
            if (mediaItem.hasEpg) {
                if (mediaItem.currentProgram.isValid()) {
                    Program episode = mediaItem.currentProgram;
                    long startSeconds = episode.startTime;
                    long endSeconds = episode.endTime;
                    // Programme times and now are in seconds and are multiplied by 1000 only to
                    // build each Date.
                    long now = AppUtils.nowSeconds();
                    String str = episode.title;
                    epgViewHolder.programTitle.setText(str);
                    DateFormat dateFormat = epgViewHolder.timeFormat;
                    String format = dateFormat.format(new Date(startSeconds * 1000));
                    epgViewHolder.startTimeView.setText(format);
                    String format2 = dateFormat.format(new Date(endSeconds * 1000));
                    epgViewHolder.endTimeView.setText(format2);
                    epgViewHolder.setDetailsVisible(0);
                    LinearProgressIndicator linearProgressIndicator = epgViewHolder.progressView;
                    // An ended programme shows full progress, its title on the shared MediaItem is
                    // set to null, and the adapter's scheduler is asked to refresh.
                    if (endSeconds <= now) {
                        linearProgressIndicator.setProgress(100);
                        mediaItem.currentProgram.title = null;
                        epgViewHolder.adapter.scheduler.refresh();
                        return;
                    }
                    // Progress is the elapsed share rounded to a whole percent, then clamped to 0
                    // to 100. For example, start 1000, end 4600 and now 1900 give 900 / 3600,
                    // which is 25.
                    int round = (int) Math.round((double) (now - startSeconds) / (endSeconds - startSeconds) * 100.0d);
                    if (round >= 0) {
                        round = Math.min(round, 100);
                    } else {
                        round = 0;
                    }
                    linearProgressIndicator.setProgress(round);
                    return;
                }
                // Clearing hasEpg makes later calls for this channel skip straight to hiding the
                // details.
                epgViewHolder.setDetailsVisible(8);
                mediaItem.hasEpg = false;
                return;
            }
        }
        epgViewHolder.setDetailsVisible(8);
    }

    /**
     * visibility is a View visibility value. 0 (VISIBLE) aligns title and logo to the top, and any
     * other value centres them. The edited constraints are applied, the layout's own set is
     * cleared, and a layout is requested before the detail views get the same visibility.
     */
    public final void setDetailsVisible(int visibility) {
        ConstraintEditor constraintEditor = new ConstraintEditor();
        ConstraintLayout constraintLayout = this.container;
        constraintEditor.copyFrom(constraintLayout);
        if (visibility == 0) {
            constraintEditor.alignTop(R.id.rowTitle);
            constraintEditor.alignTop(R.id.logo);
        } else {
            constraintEditor.alignCenter(R.id.rowTitle);
            constraintEditor.alignCenter(R.id.logo);
        }
        constraintEditor.applyTo(constraintLayout);
        constraintLayout.setConstraintSet(null);
        constraintLayout.requestLayout();
        this.alertButton.setVisibility(visibility);
        this.programTitle.setVisibility(visibility);
        this.progressView.setVisibility(visibility);
        this.startTimeView.setVisibility(visibility);
        this.endTimeView.setVisibility(visibility);
    }
}
