/*
 * Handles the result of a cast media load for a channel. On a media error it rewrites the stream
 * URL from https to http once and reloads; an error on a URL without https is shown and logged. On
 * success it updates the program display unless the shared busy flag is set. When the source
 * follows the program, it also registers a ChannelRunnable to track program changes.
 */
package app.cast;

import app.ui.AppUtils;
import app.ui.ConfigStrings;
import tasks.TaskExecutor;
import loader.CastChannelLoader;
import model.MediaItem;
import model.StreamSource;
import tasks.BackgroundTask;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import gr.dranedor.app.R;

import java.util.Locale;

public final class MediaResultListener implements ResultCallback {
  public final MediaItem channel;
  public final RemoteMediaClient remoteMediaClient;
  public final CastMiniControllerPresenter presenter;
  public final StreamSource source;

  public MediaResultListener(CastMiniControllerPresenter castMiniController, StreamSource streamSource, MediaItem channel, RemoteMediaClient client) {
    this.presenter = castMiniController;
    this.source = streamSource;
    this.channel = channel;
    this.remoteMediaClient = client;
  }

  @Override
  public final void onResult(Result result) {
    RemoteMediaClient.MediaChannelResult mediaResult = (RemoteMediaClient.MediaChannelResult) result;
    if (mediaResult.getMediaError() != null) {
      // Retry the stream over plain HTTP before reporting the error.
      if (this.source.url.contains("https://")) {
        this.source.url = this.source.url.replace("https://", "http://");
        this.presenter.loadMedia(this.source, this.channel);
        return;
      } else {
        this.presenter.showMessage(R.string.cast_media_error, false);
        String format = String.format(Locale.US, ConfigStrings.mediaErrorFormat, mediaResult.getMediaError().C);
        AppUtils.log(this.presenter.activity, format);
        return;
      }
    }

    if (!this.presenter.mediaRouterCallback.busy) {
      if (!this.channel.currentProgram.isValid()) {
        this.presenter.mediaRouterCallback.showProgram(false, null);
      } else if (CastChannelLoader.hasGuide(this.channel)) {
        // Setting busy before starting the background task makes ChannelResponseListener ignore
        // responses until the flag is cleared.
        this.presenter.mediaRouterCallback.busy = true;
        new BackgroundTask(new TaskExecutor(this.presenter.mediaRouterCallback, this.channel, 28, false));
      } else {
        this.presenter.mediaRouterCallback.showProgram(true, this.channel.currentProgram);
      }
    }

    // This runs after a successful load whether or not the program display was updated, since busy
    // only gates the block above.
    if (this.source.followProgram) {
      RemoteMediaClient client = this.remoteMediaClient;
      client.registerCallback(new ChannelRunnable(this.presenter, client, this.channel));
    }
  }
}
