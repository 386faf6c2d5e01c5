/*
 * Listens to a RemoteMediaClient on behalf of the mini controller. In mode 0 it stays registered,
 * rebinding media metadata on b() and refreshing the player state on e(). In any other mode it
 * acts once on e(), unregistering itself and showing a playback-stopped message when the player
 * state is 1.
 */
package app.cast;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import gr.dranedor.app.mobile.cast.DraneDorMiniController;
import gr.dranedor.app.R;

public final class ControllerTask extends RemoteMediaClient.Callback {
  public final int mode;
  public final RemoteMediaClient remoteMediaClient;
  public final CastMiniControllerPresenter presenter;

  public ControllerTask(CastMiniControllerPresenter castMiniController, RemoteMediaClient client, int i) {
    super();
    this.mode = i;
    this.presenter = castMiniController;
    this.remoteMediaClient = client;
  }

  @Override
  public void b() {
    switch (this.mode) {
      case 0:
        {
          DraneDorMiniController controller = this.presenter.miniController;
          CastMiniControllerPresenter.bindMediaMetadata(this.remoteMediaClient, controller);
          return;
        }
      default:
        return;
    }
  }

  @Override
  public final void e() {
    switch (this.mode) {
      case 0:
        {
          DraneDorMiniController controller = this.presenter.miniController;
          this.presenter.updatePlayerState(this.remoteMediaClient, controller);
          return;
        }
      default:
        {
          RemoteMediaClient client = this.remoteMediaClient;
          // Unregistering before the check makes this a single-use listener, so the stopped
          // message appears at most once per registration.
          client.unregisterCallback(this);
          if (client.getPlayerState() == 1) {
            this.presenter.showMessage(R.string.cast_playback_stopped, false);
          }
          return;
        }
    }
  }
}
