/*
 * Adapts the visible channel list to RecyclerView rows with logo, name, favourite state, stream
 * menu and current-programme details. Items live in a CastHub: setItems hands it new lists, while
 * getItemCount and bindItem read its read-only view. Binding wires each row to
 * ChannelClickListener, MenuItemClickListener, PopupClickListener and ClickAction.
 * refreshVisibleItems sends an "epgUpdate" payload so the partial bind only redraws programme
 * progress. The adHelper object and the scheduler are shared with those listeners and holders.
 */
package app.guide2;

import app.mobile.ads.AdTask;
import app.mobile.ads.CastHub;
import app.mobile.ads.ControllerContext;
import app.mobile.ads.ItemHolder;
import app.mobile.ads.UpdateCallback;

import app.cast.CastMiniControllerPresenter;
import app.ui.ConfigStrings;

import actions.ClickAction;

import data.AppData;

import config.ConfigSource;

import imaging.ImageLoader;
import imaging.ImageLoaders;
import menus.OverflowMenu;
import menuview.MenuModel;
import model.MediaItem;
import requests.ImageRequestBuilder;
import support.DrawableLoader;
import timing.EpgTimer;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Fj;

import gr.dranedor.app.mobile.R;
import gr.dranedor.app.mobile.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class EpgAdapter extends ControllerContext {
    public final Activity activity;
    public final CastMiniControllerPresenter castPresenter;
    public final LayoutInflater inflater;
    public final CastHub hub;
    public final Fj adHelper;
    /**
     * This field is not set in the constructor, so it is null until assigned. EpgViewHolder and
     * MainClickListener call refresh on it, and ScheduledAction null-checks it before cancelling
     * its timer.
     */
    public EpgTimer scheduler;
    /**
     * When true, every full bind also fills in the programme details at once instead of waiting
     * for an "epgUpdate" payload.
     */
    public boolean refreshing = false;
    /**
     * This field is set by onAttachedToRecyclerView. refreshVisibleItems returns early while it is
     * still null.
     */
    public RecyclerView recyclerView;

    public EpgAdapter(MainActivity activity, CastMiniControllerPresenter castPresenter) {
        this.activity = activity;
        this.castPresenter = castPresenter;
        this.inflater = LayoutInflater.from(activity);
        ConfigSource configSource = new ConfigSource();
        CastHub castHub = new CastHub(this, configSource);
        this.hub = castHub;
        ActivityHolder activityHolder = new ActivityHolder(activity);
        castHub.listeners.add(activityHolder);
        this.adHelper = new Fj(activity);
    }

    @Override
    public final int getItemCount() {
        // The count comes from the hub's read-only view, which is an empty list after
        // setItems(null).
        return this.hub.readOnlyItems.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(ItemHolder viewHolder, int position) {
        bindItem((EpgViewHolder) viewHolder, position);
    }

    @Override
    public final void onBindViewHolder(ItemHolder viewHolder, int position, List list) {
        EpgViewHolder epgViewHolder = (EpgViewHolder) viewHolder;
        // An empty payload list means a full bind. Any payload, such as "epgUpdate", only
        // refreshes the programme details and progress.
        if (list.isEmpty()) {
            bindItem(epgViewHolder, position);
        } else {
            EpgViewHolder.refreshProgress(epgViewHolder);
        }
    }

    @Override
    public final ItemHolder onCreateViewHolder(int viewType, RecyclerView recyclerView) {
        return new EpgViewHolder(this, this.inflater.inflate(R.layout.epg_row_layout, recyclerView, false));
    }

    @Override
    public final void onViewRecycled(ItemHolder viewHolder) {
    }

    public final void refreshVisibleItems() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return;
        }
        // Without a LinearLayoutManager, or when either index read from it is negative, every row
        // gets the payload. Otherwise only the inclusive range is refreshed, for example first 3
        // and last 7 give a count of 5.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager == null) {
            this.notifier.notifyChanged(0, getItemCount(), "epgUpdate");
            return;
        }
        int first = linearLayoutManager.S0();
        int last = linearLayoutManager.T0();
        if (first < 0 || last < 0) {
            this.notifier.notifyChanged(0, getItemCount(), "epgUpdate");
        } else {
            this.notifier.notifyChanged(first, (last - first) + 1, "epgUpdate");
        }
    }

    public final void bindItem(EpgViewHolder epgViewHolder, int position) {
        MediaItem mediaItem = (MediaItem) this.hub.readOnlyItems.get(position);
        epgViewHolder.titleView.setText(mediaItem.name);
        // Locale.US keeps the built logo URL independent of the device locale.
        String format = String.format(Locale.US, ConfigStrings.logoUrlFormat, mediaItem.id);
        Context context = epgViewHolder.adapter.activity;
        ImageLoader imageLoader = ImageLoaders.get(context);
        ImageRequestBuilder requestBuilder = new ImageRequestBuilder(context);
        requestBuilder.data = format;
        requestBuilder.memoryCachePolicy = 1;
        requestBuilder.diskCachePolicy = 1;
        requestBuilder.networkCachePolicy = 1;
        requestBuilder.applyDefaults();
        requestBuilder.into(epgViewHolder.logoView);
        // The listener is set after into(...) but before build(), so the enqueued request carries
        // it.
        requestBuilder.listener = new ChannelLogoListener(epgViewHolder, imageLoader, false);
        imageLoader.enqueue(requestBuilder.build());
        epgViewHolder.channel = mediaItem;
        ArrayList arrayList = mediaItem.streams;
        String str = mediaItem.id;
        if (arrayList.isEmpty()) {
            // A channel without streams is dropped from both lists. allChannels is copied first, as
            // it may be the list the rows show: the diff then finds the row gone and reports it.
            AppData.allChannels = new ArrayList(AppData.allChannels);
            AppData.allChannels.remove(mediaItem);
            AppData.visibleChannels.remove(mediaItem);
            // When the hub already holds the AppData.visibleChannels list itself, setItems sees
            // the same reference and only raises its generation.
            setItems(AppData.visibleChannels);
            return;
        }
        epgViewHolder.container.setOnClickListener(new ChannelClickListener(epgViewHolder, mediaItem, 0));
        AppCompatImageButton appCompatImageButton = epgViewHolder.menuButton;
        // The menu button is hidden first, so a recycled row keeps it only when the new channel
        // has more than one stream.
        appCompatImageButton.setVisibility(View.GONE);
        if (arrayList.size() > 1) {
            appCompatImageButton.setVisibility(View.VISIBLE);
            OverflowMenu popupMenu = new OverflowMenu(context, appCompatImageButton);
            int count = 0;
            while (count < arrayList.size()) {
                MenuModel menuModel = (MenuModel) popupMenu.menu;
                Locale locale = Locale.US;
                String string = context.getString(R.string.channels_epg_popup_item);
                // count is raised before formatting, so labels start at 1 while each listener gets
                // the 0-based index. For example, three streams give labels 1, 2, 3 and indices 0,
                // 1, 2.
                count++;
                menuModel.addItem(0, 0, 0, String.format(locale, string, Integer.valueOf(count))).clickListener = new MenuItemClickListener(epgViewHolder, mediaItem, count - 1, 0);
            }
            appCompatImageButton.setOnClickListener(new PopupClickListener(popupMenu, 0));
        }
        epgViewHolder.alertButton.setOnClickListener(new ClickAction(epgViewHolder, 2, str));
        boolean favorite = mediaItem.favorite;
        AppCompatImageButton appCompatImageButton2 = epgViewHolder.favButton;
        // The icon choice matches the toggle in ChannelClickListener: ic_fav_24dp_inv when
        // favourite, ic_fav_24dp otherwise.
        if (favorite) {
            appCompatImageButton2.setImageDrawable(DrawableLoader.load(epgViewHolder.adapter.activity, R.drawable.ic_fav_24dp_inv));
        } else {
            appCompatImageButton2.setImageDrawable(DrawableLoader.load(epgViewHolder.adapter.activity, R.drawable.ic_fav_24dp));
        }
        appCompatImageButton2.setOnClickListener(new ChannelClickListener(epgViewHolder, mediaItem, 1));
        if (this.refreshing) {
            EpgViewHolder.refreshProgress(epgViewHolder);
        }
    }

    /**
     * Every call raises the hub's generation, even for the same list, and a diff task gets that
     * value. With null, the items are cleared and the whole old range is reported removed, for
     * example 5 items give onRemoved(0, 5). The first list is reported fully inserted. Any later
     * new list is diffed by an AdTask on the hub's background executor.
     */
    public final void setItems(ArrayList arrayList) {
        CastHub castHub = this.hub;
        int generation = castHub.generation + 1;
        castHub.generation = generation;
        List currentList = castHub.items;
        // Lists are compared by reference, not by contents, so passing the current list again
        // after mutating it skips every branch below.
        if (arrayList != currentList) {
            UpdateCallback updateCallback = castHub.state;
            if (arrayList == null) {
                int size = currentList.size();
                castHub.items = null;
                castHub.readOnlyItems = Collections.emptyList();
                updateCallback.onRemoved(0, size);
                castHub.notifyListeners(null);
                return;
            }
            if (currentList == null) {
                castHub.items = arrayList;
                castHub.readOnlyItems = Collections.unmodifiableList(arrayList);
                updateCallback.onInserted(0, arrayList.size());
                castHub.notifyListeners(null);
                return;
            }
            castHub.taskExecutor.backgroundExecutor.execute(new AdTask(castHub, currentList, arrayList, generation));
        }
    }
}
