package app.cast;

import errors.ErrorReporter;
import loader.CastChannelLoader;
import model.Channel;
import tasks.TaskCallback;

public final class ChannelStepCallback implements TaskCallback {
  public final CastChannelLoader loader;
  public final int attempt;
  public final Channel channel;
  public final int mode;

  public ChannelStepCallback(CastChannelLoader castChannelLoader, Channel channel, int i, int i2) {
    this.mode = i2;
    this.loader = castChannelLoader;
    this.channel = channel;
    this.attempt = i;
  }

  @Override
  public final void fail() {
    switch (this.mode) {
      case 0:
        finish(false);
        break;
      default:
        finish(false);
        break;
    }
  }

  @Override
  public final void advance() {
    switch (this.mode) {
      case 0:
        this.loader.busy = false;
        Channel item = this.channel;
        if (CastChannelLoader.hasGuide(item)) {
          finish(false);
          break;
        } else {
          this.loader.loadChannel(this.channel, this.attempt + 1);
          break;
        }
      default:
        this.loader.busy = false;
        Channel item2 = this.channel;
        if (CastChannelLoader.hasAlternateGuide(item2)) {
          finish(false);
          break;
        } else {
          this.loader.loadChannel(this.channel, this.attempt + 1);
          break;
        }
    }
  }

  @Override
  public final void onError(Exception exc) {
    ErrorReporter.report(this, exc);
  }

  @Override
  public final void finish(boolean z) {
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
