/*
 * Shows a captcha page in a WebView inside a non-cancelable dialog and drives a polling loop until
 * a token appears or 60 attempts pass. resolve stores the stream and callback, which the poller,
 * result callback and token task all read back from this object, and then starts a network task.
 * showDialog builds the dialog, whose web client starts scheduleRecheck at attempt 0 on each
 * widget reload request. Giving up after 60 attempts, or finding the activity gone, ends in the
 * callback's onFailed.
 */
package app.stream;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import callback.ResolveCallback;

import java.util.Objects;

import model.StreamSource;

import resolve.Resolver;

import app.tasks.NetworkTask;
import app.ui.AppUtils;

public final class CaptchaDialog extends Resolver {
   public final Context context;

   public CaptchaDialog(Activity context) {
      super(0, 0);
      this.context = context;
   }

   // checks the token up to 60 times before giving up
   public final void scheduleRecheck(WebView webView, AlertDialog dialog, String submitUrl, String pageUrl, int attempt) {
      // Attempts 0 to 59 post a poller to the WebView's thread; at 60 the view is detached and
      // destroyed, the dialog closed and the resolve reported failed.
      if (attempt < 60) {
         webView.post(new CaptchaPoller(this, webView, dialog, submitUrl, pageUrl, attempt, 0));
      } else {
         if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
               parent.removeView(webView);
            }
            webView.destroy();
         }
         if (dialog.isShowing()) {
            Context context = this.context;
            // Dismissing only while the owning activity is alive avoids touching a window that is
            // already gone; a non-Activity context never dismisses.
            if (context instanceof Activity ? AppUtils.isActivityAlive((Activity) context) : false) {
               dialog.dismiss();
            }
         }
         ((ResolveCallback)this.callback).onFailed();
      }

   }

   public static void showDialog(CaptchaDialog captchaDialog, String pageUrl, String submitUrl) {
      Context context = captchaDialog.context;
      AlertDialog dialog = (new AlertDialog.Builder(context)).create();
      Window window = dialog.getWindow();
      Objects.requireNonNull(window);
      window.setBackgroundDrawableResource(android.R.color.transparent);
      WebView webView = new WebView(context);
      webView.setBackgroundColor(0);
      webView.getSettings().setJavaScriptEnabled(true);
      webView.setWebViewClient(new CaptchaWebViewClient(captchaDialog, pageUrl, webView, dialog, submitUrl));
      webView.setOnTouchListener(new CaptchaTouchListener());
      webView.loadUrl(pageUrl);
      dialog.setView(webView);
      // The back button cannot close the dialog, so it closes only through the token path or the
      // give-up path.
      dialog.setCancelable(false);
      if (context instanceof Activity ? AppUtils.isActivityAlive((Activity) context) : false) {
         dialog.show();
      } else {
         webView.destroy();
         ((ResolveCallback)captchaDialog.callback).onFailed();
      }

   }

   @Override
   public final void resolve(StreamSource stream, ResolveCallback callback) {
      this.stream = stream;
      this.callback = callback;
      (new NetworkTask(this, 6)).execute(stream.url);
   }
}
