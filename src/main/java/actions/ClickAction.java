/*
 * One click listener for two kinds of button; onClick casts target and arg by kind. A kind must
 * therefore come with the matching types: a DraneDorMiniController with a MediaItem, or an
 * EpgViewHolder with the String handed to ChannelGuideActivity.start.
 */
package actions;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.guide2.EpgViewHolder;
import app.ui.AppUtils;

import com.google.android.gms.internal.ads.Fj;

import gr.dranedor.app.mobile.cast.DraneDorMiniController;
import gr.dranedor.app.mobile.ui.guide.ChannelGuideActivity;

import handlers.LaunchHandler;

import model.MediaItem;

import playback.StreamLauncher;

/**
 * Kind 1: a mini controller's previous/next button casts that channel. Kind 2: a row's alert
 * button opens the channel's week guide.
 */
public final class ClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object arg;

    public ClickAction(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 1 takes the default branch, kind 2 included.
        switch (kind) {
            case 1: {
                DraneDorMiniController controller = (DraneDorMiniController) target;
                MediaItem channel = (MediaItem) arg;
                Activity activity = controller.hostActivity;
                Fj loading = controller.imageLoader;
                // The Dialog is shown only while the host activity is alive, since showing a
                // dialog for a finished activity fails. The stream launch below runs either way.
                if (AppUtils.isActivityAlive(activity)) {
                    ((Dialog) loading.D).show();
                }
                // Cast is active while the bar shows, so the first stream goes to the receiver.
                new StreamLauncher(activity, channel, true, 0, true, false,
                        new LaunchHandler(activity, controller.draneDorCast, channel, loading, 28));
                // Returning here keeps case 1 from falling through into the guide branch.
                return;
            }
            default: {
                EpgViewHolder holder = (EpgViewHolder) target;
                ChannelGuideActivity.start(holder.adapter.activity, (String) arg);
            }
        }
    }
}
