/*
 * Filters the captcha WebView's network requests and watches for the widget's reload call, which
 * starts a token polling chain at attempt 0.
 */
package app.stream;

import android.app.AlertDialog;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class CaptchaWebViewClient extends WebViewClient {
   public final CaptchaDialog captchaDialog;
   public final String pageUrl;
   public final WebView webView;
   public final AlertDialog dialog;
   public final String submitUrl;

   public CaptchaWebViewClient(CaptchaDialog captchaDialog, String pageUrl, WebView webView, AlertDialog dialog, String submitUrl) {
      this.captchaDialog = captchaDialog;
      this.pageUrl = pageUrl;
      this.webView = webView;
      this.dialog = dialog;
      this.submitUrl = submitUrl;
   }

   @Override
   public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
      String url = request.getUrl().toString();
      // block everything the captcha page does not need
      if (!url.contains("google.com") && !url.contains("gstatic.com") && !url.contains(this.pageUrl) && !url.contains("jquery.com")) {
         // An empty response with null data answers the request with no content; the allow test is
         // a substring match, so any url containing one of the four strings anywhere passes.
         return new WebResourceResponse("", "", null);
      } else {
         if (url.contains("/recaptcha/api2/reload")) {
            // Each matching reload request starts its own polling chain from attempt 0.
            this.captchaDialog.scheduleRecheck(this.webView, this.dialog, this.submitUrl, this.pageUrl, 0);
         }

         return super.shouldInterceptRequest(view, request);
      }
   }
}
