/*
 * Receives the token read from the page and either schedules another read after 100 ms or tears
 * down the captcha UI and submits the token with CaptchaTokenTask.
 */
package app.stream;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import app.ui.AppUtils;

public final class CaptchaResultCallback implements ValueCallback<String> {
   public final CaptchaDialog captchaDialog;
   public final WebView webView;
   public final AlertDialog dialog;
   public final String submitUrl;
   public final String pageUrl;
   public final int attempt;

   public CaptchaResultCallback(CaptchaDialog captchaDialog, WebView webView, AlertDialog dialog, String submitUrl, String pageUrl, int attempt) {
      this.captchaDialog = captchaDialog;
      this.webView = webView;
      this.dialog = dialog;
      this.submitUrl = submitUrl;
      this.pageUrl = pageUrl;
      this.attempt = attempt;
   }

   @Override
   public final void onReceiveValue(String value) {
      CaptchaDialog captchaDialog = this.captchaDialog;
      // evaluateJavascript delivers a JSON-encoded result, so a string arrives wrapped in quotes
      // and a null attribute arrives as null; stripping quotes turns "abc" in quotes into abc and
      // leaves null as null, which means not solved yet.
      if (value.replaceAll("\"", "").equals("null")) {
         // not solved yet, look again shortly
         this.webView.postDelayed(new CaptchaPoller(captchaDialog, this.webView, this.dialog, this.submitUrl, this.pageUrl, this.attempt, 1), 100L);
      } else {
         // The view is removed from its parent before destroy so it is no longer attached when
         // released, the same teardown as the give-up branch of scheduleRecheck.
         if (this.webView != null) {
            ViewGroup parent = (ViewGroup) this.webView.getParent();
            if (parent != null) {
               parent.removeView(this.webView);
            }
            this.webView.destroy();
         }
         if (this.dialog.isShowing()) {
            Context context = captchaDialog.context;
            if (context instanceof Activity ? AppUtils.isActivityAlive((Activity) context) : false) {
               this.dialog.dismiss();
            }
         }
         (new CaptchaTokenTask(captchaDialog, this.submitUrl, this.pageUrl, value.replaceAll("\"", ""))).execute(null);
      }
   }
}
