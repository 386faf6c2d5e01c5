/*
 * Handles a text response that names a channel. It logs the raw text and ignores the response
 * while the presenter's loader is busy. Otherwise it parses a channelId from the JSON and looks
 * the channel up in AppData. A missing id or an unknown channel ends loading with false. Otherwise
 * a next program that is already airing is promoted to current, and the channel is loaded starting
 * from attempt 0.
 */
package app.cast;

import app.ui.AppUtils;
import app.ui.ConfigStrings;
import data.AppData;
import loader.CastChannelLoader;
import model.MediaItem;

import java.util.Locale;

import org.json.JSONObject;

import t3.f_2;

public final class ChannelResponseListener implements f_2 {
  public final CastMiniControllerPresenter presenter;

  public ChannelResponseListener(CastMiniControllerPresenter castMiniController) {
    this.presenter = castMiniController;
  }

  @Override
  public final void a(String str) {
    AppUtils.log(this.presenter.activity, String.format(Locale.US, ConfigStrings.messageFormat, str));
    if (this.presenter.mediaRouterCallback.busy) {
      return;
    }

    String channelId = null;
    // Any parse failure, including text that is not JSON or has no channelId key, leaves channelId
    // null and so takes the failure branch below.
    try {
      channelId = new JSONObject(str).getString("channelId");
    } catch (Exception ignored) {
    }
    if (channelId == null) {
      this.presenter.mediaRouterCallback.finishLoading(false);
      return;
    }
    MediaItem channel = AppData.findChannel(channelId);
    if (channel == null) {
      this.presenter.mediaRouterCallback.finishLoading(false);
      return;
    }
    // The next program has already started, so it becomes the current one.
    if (CastChannelLoader.hasGuide(channel) && channel.nextProgram.isValid() && channel.nextProgram.startTime <= AppUtils.nowSeconds() && channel.nextProgram.endTime >= AppUtils.nowSeconds()) {
      channel.currentProgram.title = channel.nextProgram.title;
      channel.currentProgram.description = channel.nextProgram.description;
      channel.currentProgram.startTime = channel.nextProgram.startTime;
      channel.currentProgram.endTime = channel.nextProgram.endTime;
      channel.nextProgram.title = null;
    }
    this.presenter.mediaRouterCallback.loadChannel(channel, 0);
  }
}
