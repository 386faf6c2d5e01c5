/*
 * Reports the outcome of one guide-loading step back to CastChannelLoader, carrying the channel,
 * the attempt number and a mode that chooses which guide check applies. Not-found and failure
 * outcomes clear the loader's busy flag and end loading with false. A successful load also clears
 * busy, then either ends loading or retries with the next attempt number.
 */
package app.cast;

import app.epg.LoadCallback;
import errors.ErrorReporter;
import loader.CastChannelLoader;
import model.MediaItem;

public final class ChannelStepCallback implements LoadCallback {
  public final CastChannelLoader loader;
  public final int attempt;
  public final MediaItem channel;
  public final int mode;

  public ChannelStepCallback(CastChannelLoader castChannelLoader, MediaItem channel, int i, int i2) {
    this.mode = i2;
    this.loader = castChannelLoader;
    this.channel = channel;
    this.attempt = i;
  }

  @Override
  public final void onNotFound() {
    switch (this.mode) {
      case 0:
        onFailed(false);
        break;
      default:
        onFailed(false);
        break;
    }
  }

  @Override
  public final void onLoaded() {
    // Mode 0 checks hasGuide and any other mode checks hasAlternateGuide. When the checked guide
    // is still absent after loading, loadChannel runs again with the attempt raised by one, for
    // example from 2 to 3.
    switch (this.mode) {
      case 0:
        this.loader.busy = false;
        MediaItem item = this.channel;
        if (CastChannelLoader.hasGuide(item)) {
          onFailed(false);
          break;
        } else {
          this.loader.loadChannel(this.channel, this.attempt + 1);
          break;
        }
      default:
        this.loader.busy = false;
        MediaItem item2 = this.channel;
        if (CastChannelLoader.hasAlternateGuide(item2)) {
          onFailed(false);
          break;
        } else {
          this.loader.loadChannel(this.channel, this.attempt + 1);
          break;
        }
    }
  }

  @Override
  public final void onError(Exception exc) {
    // This path only reports the exception; it does not touch busy or call finishLoading.
    ErrorReporter.report(this, exc);
  }

  @Override
  public final void onFailed(boolean z) {
    switch (this.mode) {
      case 0:
        this.loader.busy = false;
        this.loader.finishLoading(z);
        break;
      default:
        this.loader.busy = false;
        this.loader.finishLoading(z);
        break;
    }
  }
}
