/*
 * Starts playback of one chosen stream of a channel from a popup menu item, with mode choosing the
 * caller. Mode 0 treats the target as an EPG row. It may show the Dialog cast from adHelper.D,
 * then launches with a LaunchHandler and the cast controller's visibility. Any other mode treats
 * the target as a PlayerActivity, restarts its playback, and passes the activity itself to the
 * launcher.
 */
package app.guide2;

import android.app.Activity;
import android.app.Dialog;
import android.view.MenuItem;

import app.cast.CastMiniControllerPresenter;
import app.ui.AppUtils;

import handlers.LaunchHandler;
import playback.StreamLauncher;

import model.MediaItem;

import com.google.android.gms.internal.ads.Fj;

import gr.dranedor.app.mobile.ui.player.PlayerActivity;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final int mode;
    public final Object target;
    public final MediaItem channel;
    public final int index;

    /**
     * target must be an EpgViewHolder for mode 0 and a PlayerActivity otherwise, or the cast in
     * onMenuItemClick fails. index is the 0-based stream position.
     */
    public MenuItemClickListener(Object target, MediaItem channel, int index, int mode) {
        this.mode = mode;
        this.target = target;
        this.channel = channel;
        this.index = index;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Object target = this.target;
        switch (mode) {
            case 0:
                EpgViewHolder holder = (EpgViewHolder) target;
                EpgAdapter adapter = holder.adapter;
                Fj fj = adapter.adHelper;
                if (AppUtils.isActivityAlive((Activity) fj.E)) {
                    ((Dialog) fj.D).show();
                }
                CastMiniControllerPresenter presenter = adapter.castPresenter;
                boolean controllerVisible = presenter != null ? presenter.controllerVisible : false;
                Activity activity = adapter.activity;
                new StreamLauncher(activity, this.channel, false, this.index, controllerVisible, false,
                        new LaunchHandler(activity, presenter, this.channel, fj, 28));
                // Returning true marks the menu click as handled.
                return true;
            default:
                boolean isStarted = PlayerActivity.isStarted;
                PlayerActivity activity2 = (PlayerActivity) target;
                activity2.restartPlayback(false);
                new StreamLauncher(activity2, this.channel, false, this.index, false, true, activity2);
                return true;
        }
    }
}
