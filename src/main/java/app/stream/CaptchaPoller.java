/*
 * Runnable posted to the captcha WebView that either reads the token field (kind 0) or starts the
 * next poll with the attempt count raised by one (any other kind), so the two kinds alternate
 * through CaptchaResultCallback and scheduleRecheck.
 */
package app.stream;

import android.app.AlertDialog;
import android.webkit.WebView;

public final class CaptchaPoller implements Runnable {
   public final int kind;
   public final CaptchaDialog captchaDialog;
   public final WebView webView;
   public final AlertDialog dialog;
   public final String submitUrl;
   public final String pageUrl;
   public final int attempt;

   public CaptchaPoller(CaptchaDialog captchaDialog, WebView webView, AlertDialog dialog, String submitUrl, String pageUrl, int attempt, int kind) {
      this.kind = kind;
      this.captchaDialog = captchaDialog;
      this.webView = webView;
      this.dialog = dialog;
      this.submitUrl = submitUrl;
      this.pageUrl = pageUrl;
      this.attempt = attempt;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         // read the captcha token from the page
         this.webView.evaluateJavascript("(function() { return document.getElementById('g-recaptcha-response').getAttribute('value'); })();", new CaptchaResultCallback(this.captchaDialog, this.webView, this.dialog, this.submitUrl, this.pageUrl, this.attempt));
         break;
      default:
         // Kind 1 arrives after an unsolved read; raising attempt here is what lets
         // scheduleRecheck stop at 60.
         this.captchaDialog.scheduleRecheck(this.webView, this.dialog, this.submitUrl, this.pageUrl, this.attempt + 1);
      }

   }
}
