/*
 * Turns the status of a cast request into a user message. Mode 0 reports a session error and also
 * logs the status code's name. Any other mode shows a message error without logging.
 */
package app.cast;

import app.ui.AppUtils;
import app.ui.ConfigStrings;

import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import gr.dranedor.app.R;

import java.util.Locale;

public final class StatusResultListener implements ResultCallback {
  public final int mode;
  public final CastMiniControllerPresenter presenter;

  public StatusResultListener(CastMiniControllerPresenter castMiniController, int i) {
    this.presenter = castMiniController;
    this.mode = i;
  }

  @Override
  public final void onResult(Result result) {
    Status status = (Status) result;
    switch (this.mode) {
      case 0:
        // Only a positive status code counts as an error here; zero or negative codes show
        // nothing.
        if (status.C > 0) {
          this.presenter.showMessage(R.string.cast_session_error, true);
          // CastStatusCodes supplies a readable name for the code, so the log shows that name
          // instead of a bare number.
          String codeName = CastStatusCodes.getStatusCodeString(status.C);
          String format = String.format(Locale.US, ConfigStrings.statusErrorFormat, codeName);
          AppUtils.log(this.presenter.activity, format);
        }
        break;
      default:
        if (status.C > 0) {
          this.presenter.showMessage(R.string.cast_message_error, false);
        }
        break;
    }
  }
}
