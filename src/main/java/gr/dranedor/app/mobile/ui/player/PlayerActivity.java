/*
 * Rebuilds a StreamSource from the extras written by createIntent and plays its URL in an
 * ExoPlayer shown by LivePlayerView. For URLs containing ".m3u8" a TrackLoader fetches the
 * playlist's tracks and reports them through onTracksLoaded, and bindStreamMenu then rebuilds the
 * settings menu. Choosing another of the channel's streams hands resolution to
 * MenuItemClickListener with this activity as the ResolveCallback, so onResolved plays the result
 * and the other callbacks show an error in the view. The player is created on first play, reused
 * for each later URL and released in onDestroy.
 */
package gr.dranedor.app.mobile.ui.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.media3.exoplayer.ExoPlayer;

import app.media.source.MediaItemSource;
import app.media.source.MediaTracks;
import app.media.source.PlaybackListener;
import app.media.source.PlaylistParserFactory;
import app.media.source.TrackLoader;

import app.guide2.MenuItemClickListener;
import app.guide2.PopupClickListener;

import callback.ResolveCallback;

import common.TrackInfo;

import data.AppData;

import errors.ErrorReporter;
import errors.LoadException;

import gr.dranedor.app.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import menus.OverflowMenu;
import menuview.MenuModel;

import model.MediaItem;
import model.StreamSource;

/**
 * Plays a resolved stream full screen in a LivePlayerView. Its menu launches another of the
 * channel's streams with this activity as the callback, or picks a quality of an HLS stream; the
 * result goes back to request 10.
 */
public final class PlayerActivity extends Activity implements ResolveCallback, PlaybackListener {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_REFERER = "referer";
    public static final String EXTRA_CHANNEL_ID = "channelId";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_DRM_KEYS = "drmKeys";

    /** Whether the player's controller is showing now. */
    public static boolean isStarted;

    public LivePlayerView playerView;
    public ExoPlayer player;
    public MediaItem channel;
    public StreamSource stream;
    /** The HLS tracks of the stream playing, or null when it has none. */
    public MediaTracks tracks;

    /**
     * The extras are read back in onCreate under the same keys; the stream's id serves as the
     * channel id.
     */
    public static Intent createIntent(Context context, StreamSource stream) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra(EXTRA_URL, stream.url);
        intent.putExtra(EXTRA_REFERER, stream.referer);
        intent.putExtra(EXTRA_CHANNEL_ID, stream.id);
        intent.putExtra(EXTRA_TITLE, stream.title);
        intent.putExtra(EXTRA_DRM_KEYS, stream.drmKeys);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_player);
        playerView = findViewById(R.id.player_view);
        // Cleared on creation because the static value may have been left by an earlier instance.
        isStarted = false;
        playerView.setControllerVisibilityListener(visibility -> isStarted = visibility == View.VISIBLE);

        Intent intent = getIntent();
        stream = new StreamSource();
        stream.url = intent.getStringExtra(EXTRA_URL);
        stream.referer = intent.getStringExtra(EXTRA_REFERER);
        stream.id = intent.getStringExtra(EXTRA_CHANNEL_ID);
        stream.title = intent.getStringExtra(EXTRA_TITLE);
        stream.drmKeys = intent.getStringArrayExtra(EXTRA_DRM_KEYS);
        // Without an id there is no channel, and the menu then offers no other streams.
        channel = stream.id == null ? null : AppData.findChannel(stream.id);
        if (stream.title != null) {
            setTitle(stream.title);
        }

        playerView.playButton.setOnClickListener(view -> togglePlayback());
        playerView.fullscreenButton.setOnClickListener(view -> toggleOrientation());

        // With no URL nothing plays: the menu is reset and the failure message is shown.
        if (stream.url == null) {
            onPlaybackReset();
            onFailed();
        } else {
            play(stream);
        }
    }

    // The settings button opens the menu of the channel's streams and the stream's qualities,
    // when there is more than one of either.
    private void bindStreamMenu() {
        // Example: a channel with one stream whose playlist has three variants gives counts 1 and
        // 3, so only the quality group is added; with 1 and 0 the button is hidden.
        int streamCount = channel == null ? 0 : channel.streams.size();
        int variantCount = tracks == null ? 0 : tracks.items.size();
        if (streamCount < 2 && variantCount < 2) {
            playerView.settingsButton.setVisibility(View.GONE);
            return;
        }
        playerView.settingsButton.setVisibility(View.VISIBLE);
        OverflowMenu popupMenu = new OverflowMenu(this, playerView.settingsButton);
        MenuModel menu = (MenuModel) popupMenu.menu;
        if (streamCount > 1) {
            String label = getString(R.string.channels_epg_popup_item);
            for (int i = 0; i < streamCount; i++) {
                // Labels count from 1 while the listener gets the zero-based index, so the first
                // stream shows 1 and passes 0.
                menu.addItem(0, 0, 0, String.format(Locale.US, label, i + 1)).clickListener =
                        new MenuItemClickListener(this, channel, i, 1);
            }
        }
        if (variantCount > 1) {
            // "Auto" plays the whole playlist URL again, so the player chooses among the variants
            // itself.
            menu.addItem(1, 0, 0, getString(R.string.player_quality_auto)).clickListener = item -> {
                startPlayer(stream.url, stream.referer);
                return true;
            };
            for (int i = 0; i < variantCount; i++) {
                MediaItemSource variant = (MediaItemSource) tracks.items.get(i);
                // A variant without a label is named by its bitrate.
                String name = variant.format.label != null ? variant.format.label : String.valueOf(variant.format.bitrate);
                // A final copy of i, since the lambda can't capture the changing loop variable.
                int index = i;
                menu.addItem(1, 0, 0, getString(R.string.player_quality, name)).clickListener = item -> {
                    selectVariant(index);
                    return true;
                };
            }
        }
        playerView.settingsButton.setOnClickListener(new PopupClickListener(popupMenu, 1));
    }

    /** Plays one variant of the HLS stream in place of the whole playlist. */
    public void selectVariant(int index) {
        // Only the first URI of the narrowed tracks is played; the tracks field keeps the full
        // set, so the menu still lists every quality afterwards.
        MediaTracks selected = (MediaTracks) tracks.withTracks(Collections.singletonList(new TrackInfo(0, index)));
        startPlayer(selected.uris.get(0).toString(), stream.referer);
    }

    public void onTracksLoaded(MediaTracks loaded) {
        // Storing the tracks before rebuilding lets bindStreamMenu count the variants.
        tracks = loaded;
        bindStreamMenu();
    }

    @Override
    public void onPlaybackReset() {
        // Clears the previous stream's tracks so its qualities are not offered for the new one.
        tracks = null;
        bindStreamMenu();
    }

    /** A playlist load is tried three times at most. */
    @Override
    public boolean shouldRetry(Uri uri, LoadException error, boolean force) {
        // The error counts 0, 1 and 2 retry, and the third failure in a row (count 3) stops;
        // nothing retries once the activity is finishing.
        return !isFinishing() && error.errorCount < 3;
    }

    public void play(StreamSource source) {
        // The reset comes before playing so the menu never shows stale qualities while the new
        // tracks load.
        onPlaybackReset();
        startPlayer(source.url, source.referer);
        if (source.url.contains(".m3u8")) {
            new TrackLoader(this, new PlaylistParserFactory(), Uri.parse(source.url), source.referer, 0).execute(null);
        }
    }

    private void startPlayer(String url, String referer) {
        // Made only once; later calls stop it and load the new URL into the same player.
        if (player == null) {
            player = new ExoPlayer(this);
            playerView.setPlayer(player);
        }
        HashMap<String, String> headers = new HashMap<>();
        // The Referer header is sent only when the stream has one.
        if (referer != null) {
            headers.put("Referer", referer);
        }
        // Clears an earlier error so it does not cover the new stream.
        playerView.setCustomErrorMessage(null);
        player.stop();
        player.setMediaUrl(url, headers);
        player.setPlayWhenReady(true);
        player.prepare();
        // Playback starts at once, so the button offers pause.
        playerView.playButton.setImageDrawable(playerView.pauseIcon);
    }

    /** Stops what plays before another stream is launched. */
    public void restartPlayback(boolean release) {
        if (player != null) {
            player.stop();
        }
        playerView.setCustomErrorMessage(null);
        playerView.bufferingIndicator.setVisibility(View.VISIBLE);
    }

    private void togglePlayback() {
        if (player == null) {
            return;
        }
        // Flips play-when-ready; the icon then shows the opposite action: pause while playing,
        // play while paused.
        boolean play = !player.getPlayWhenReady();
        player.setPlayWhenReady(play);
        playerView.playButton.setImageDrawable(play ? playerView.pauseIcon : playerView.playIcon);
        playerView.showController();
    }

    private void toggleOrientation() {
        // Requests the other orientation with the sensor choosing which way up, so portrait
        // becomes sensor landscape and landscape becomes sensor portrait.
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    private void showError(int message) {
        // The buffering indicator is hidden so the message is what the user sees.
        playerView.bufferingIndicator.setVisibility(View.GONE);
        playerView.setCustomErrorMessage(getString(message));
    }

    @Override
    public final void onResolved(StreamSource source) {
        // Resolution can end after the user has left; the result is then dropped rather than
        // played into a closing activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Replacing the stream makes the "Auto" and quality items use the new stream's URL and
        // referer.
        stream = source;
        play(source);
    }

    @Override
    public final void onOffline() {
        showError(R.string.stream_offline);
    }

    @Override
    public final void onUnsupported() {
        showError(R.string.stream_unsupported);
    }

    @Override
    public final void onFailed() {
        showError(R.string.stream_failed);
    }

    @Override
    public final void onError(Exception exception) {
        // Unexpected failures are sent to the crash reporter as well as shown.
        ErrorReporter.report(this, exception);
        showError(R.string.stream_failed);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing keeps the player and its position; the icon goes back to play so the user can
        // resume.
        if (player != null) {
            player.setPlayWhenReady(false);
            playerView.playButton.setImageDrawable(playerView.playIcon);
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK goes back to whoever started this activity for request 10.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isStarted = false;
        // Released and set to null, so no later callback can use a released player.
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
