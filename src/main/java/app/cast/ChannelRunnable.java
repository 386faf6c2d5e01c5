/*
 * One-shot callback, registered after a channel starts casting, that waits for a playing status.
 * It then either schedules a guide update for a next program that is still in the future, or posts
 * a deferred action three seconds later. Either way it unregisters itself after acting once.
 */
package app.cast;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import app.ui.AppUtils;
import handlers.DeferredAction;
import model.MediaItem;

public final class ChannelRunnable extends RemoteMediaClient.Callback {
  public final MediaItem channel;
  public final CastMiniControllerPresenter presenter;
  public final RemoteMediaClient remoteMediaClient;

  public ChannelRunnable(CastMiniControllerPresenter castMiniController, RemoteMediaClient client, MediaItem channel) {
    this.presenter = castMiniController;
    this.remoteMediaClient = client;
    this.channel = channel;
  }

  @Override
  public final void e() {
    MediaStatus mediaStatus = this.remoteMediaClient.getMediaStatus();
    // Only act once the receiver reports that it is playing.
    if (mediaStatus == null || mediaStatus.G != 2) {
      return;
    }
    // Example: a valid next program starting at 1800 when now is 1500 gets a scheduled update; an
    // invalid one, or one already started, takes the delayed path instead.
    if (this.channel.nextProgram.isValid() && this.channel.nextProgram.startTime > AppUtils.nowSeconds()) {
      this.presenter.mediaRouterCallback.scheduleProgramUpdate(this.channel);
    } else {
      this.presenter.hideTask = new DeferredAction(this, 16, this.channel);
      this.presenter.handler.postDelayed(this.presenter.hideTask, 3000L);
    }
    // Unregistering here, after either branch, means later status updates never repeat the
    // scheduling or the delayed post.
    this.remoteMediaClient.unregisterCallback(this);
  }
}
