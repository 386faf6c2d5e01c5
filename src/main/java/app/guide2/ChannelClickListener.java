/*
 * Handles two clicks on an EPG row, chosen by kind: EpgAdapter binds kind 0 to the row container
 * and kind 1 to the favourite button. Kind 0 starts playback of the channel unless the Dialog cast
 * from adHelper.D is showing. It also stops when the cast controller is visible and the cast
 * session already plays this channel's id. Otherwise a StreamLauncher is created with a
 * LaunchHandler. Any other kind toggles the favourite flag, swaps the icon and rewrites the
 * comma-separated "fav" preference. While the Favourites filter is on, it also drops the row from
 * AppData.visibleChannels.
 */
package app.guide2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatImageButton;

import app.cast.CastMiniControllerPresenter;
import app.ui.AppUtils;

import handlers.LaunchHandler;
import playback.StreamLauncher;
import errors.ErrorReporter;
import strings.TextHelper;
import support.DrawableLoader;

import model.MediaItem;

import data.AppData;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.internal.ads.Fj;

import gr.dranedor.app.mobile.R;
import gr.dranedor.app.mobile.ui.main.MainActivity;

public final class ChannelClickListener implements View.OnClickListener {
    public final int kind;
    public final EpgViewHolder holder;
    public final MediaItem channel;

    public ChannelClickListener(EpgViewHolder holder, MediaItem channel, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.channel = channel;
    }

    @Override
    public final void onClick(View view) {
        String id = null;
        EpgViewHolder viewHolder = this.holder;
        int action = this.kind;
        MediaItem mediaItem = this.channel;
        viewHolder.getClass();
        switch (action) {
            case 0:
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                EpgAdapter epgAdapter = viewHolder.adapter;
                // While that dialog is showing the click is dropped, so a second tap cannot start
                // another launch through this path.
                if (!((Dialog) epgAdapter.adHelper.D).isShowing()) {
                    CastMiniControllerPresenter castMiniControllerPresenter = epgAdapter.castPresenter;
                    boolean castActive = castMiniControllerPresenter == null ? false : castMiniControllerPresenter.controllerVisible;
                    if (castActive) {
                        String channelId = mediaItem.id;
                        u3.d_2 session = castMiniControllerPresenter.castSession;
                        if (session != null) {
                            com.google.android.gms.cast.framework.media.RemoteMediaClient mediaClient = session.d();
                            if (mediaClient != null) {
                                com.google.android.gms.cast.MediaStatus playerStatus = mediaClient.getMediaStatus();
                                if (playerStatus != null) {
                                    MediaInfo mediaInfo = playerStatus.C;
                                    if (mediaInfo != null) {
                                        String contentId = mediaInfo.C;
                                        // id stays null when the session, media client, media
                                        // status or media info is missing. equals then returns
                                        // false, and the launch goes ahead.
                                        id = contentId != null ? contentId : "";
                                    }
                                }
                            }
                        }
                        // Already casting this channel
                        if (channelId.equals(id)) {
                            return;
                        }
                    }
                    Fj fj = epgAdapter.adHelper;
                    // The dialog is shown only when AppUtils.isActivityAlive accepts the activity
                    // held by fj.
                    if (AppUtils.isActivityAlive((Activity) fj.E)) {
                        ((Dialog) fj.D).show();
                    }
                    boolean controllerVisible = castMiniControllerPresenter == null ? false : castMiniControllerPresenter.controllerVisible;
                    Activity activity = epgAdapter.activity;
                    LaunchHandler launchHandler = new LaunchHandler(activity, castMiniControllerPresenter, mediaItem, fj, 28);
                    // The launcher is not kept in a field. The row launch passes true and stream
                    // index 0, where MenuItemClickListener passes false and the picked stream
                    // index.
                    new StreamLauncher(activity, mediaItem, true, 0, controllerVisible, false, launchHandler);
                }
                return;
            default:
                // The new value negates the flag of the channel captured at bind time and is
                // written to the holder's channel. bindItem sets both to the same item before
                // creating this listener.
                boolean favorite = !mediaItem.favorite;
                viewHolder.channel.favorite = favorite;
                EpgAdapter epgAdapter2 = viewHolder.adapter;
                AppCompatImageButton appCompatImageButton = viewHolder.favButton;
                if (favorite) {
                    appCompatImageButton.setImageDrawable(DrawableLoader.load(epgAdapter2.activity, R.drawable.ic_fav_24dp_inv));
                } else {
                    appCompatImageButton.setImageDrawable(DrawableLoader.load(epgAdapter2.activity, R.drawable.ic_fav_24dp));
                }
                Context context = epgAdapter2.activity;
                // The preference holds channel ids, each followed by a comma, for example
                // "a,b,c,".
                String string = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getString("fav", null);
                if (favorite) {
                    string = ErrorReporter.concat(TextHelper.asText(string), viewHolder.channel.id, ",");
                } else {
                    // Removal deletes the id plus its comma, for example removing b from "a,b,c,"
                    // gives "a,c,".
                    string = string.replace(viewHolder.channel.id + ",", "");
                    // The row is dropped from the visible list and the adapter reloaded only while
                    // the Favourites chip is checked.
                    if (MainActivity.favouritesChecked) {
                        // The holder's own channel is removed: its adapter position is -1 while it
                        // is detached, and stale once an earlier removal shortened the list.
                        AppData.visibleChannels.remove(viewHolder.channel);
                        epgAdapter2.setItems(AppData.visibleChannels);
                    }
                }
                // The new string is saved under "fav" in both branches, so the flag, the icon and
                // the stored list change in the same click.
                AppUtils.putString(epgAdapter2.activity, "fav", string);
                return;
        }
    }
}
