/*
 * Posts the solved captcha token as a form to the submit url and digs the stream address out of
 * the returned page. doInBackground returns either that address or the marker "error";
 * onPostExecute turns "error" into onFailed and otherwise writes the address into the dialog's
 * stream and hands it to a ResolveStep(2) probe, which reports to the same callback. Exceptions go
 * to the callback's onError.
 */
package app.stream;

import tasks.BackgroundTask;

import callback.ResolveCallback;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.StreamSource;

import app.ui.AppUtils;

public final class CaptchaTokenTask extends BackgroundTask {
   public final CaptchaDialog captchaDialog;
   public final String submitUrl;
   public final String referer;
   public final String token;

   public CaptchaTokenTask(CaptchaDialog captchaDialog, String submitUrl, String referer, String token) {
      this.captchaDialog = captchaDialog;
      this.submitUrl = submitUrl;
      this.referer = referer;
      this.token = token;
   }

   @Override
   public final void onError(Exception exception) {
      ((ResolveCallback)this.captchaDialog.callback).onError(exception);
   }

   @Override
   public final void onPostExecute(Object result) {
      String url = (String)result;
      if (url.equals("error")) {
         ((ResolveCallback)this.captchaDialog.callback).onFailed();
      } else {
         StreamSource stream = (StreamSource)this.captchaDialog.stream;
         stream.url = url;
         (new ResolveStep(2)).resolve(stream, (ResolveCallback)this.captchaDialog.callback);
      }

   }

   @Override
   public final Object doInBackground(Object param) throws IOException {
      Random random = new Random();
      OkHttpClient client = AppUtils.httpClient();
      FormBody.Builder form = new FormBody.Builder();
      form.add("g-recaptcha-response", this.token.trim());
      form.add("action", "validate_captcha");
      // The x and y fields carry random values from AppUtils.randomInt with bounds 0 and 600, both
      // drawn from one Random instance.
      form.add("x", String.valueOf(AppUtils.randomInt(0, 600, random)));
      form.add("y", String.valueOf(AppUtils.randomInt(0, 600, random)));
      FormBody body = form.build();
      String agent = System.getProperty("http.agent");
      // With no http.agent system property the header falls back to the plain string Android.
      String userAgent = agent == null ? "Android" : agent;

      Request.Builder builder = new Request.Builder();
      builder.method("POST", body);
      builder.addHeader("User-Agent", userAgent);
      builder.addHeader("Referer", this.referer);
      builder.addHeader("Origin", "http://www.anacon.org");
      builder.addHeader("Content-Type", "application/x-www-form-urlencoded");
      // body.contentLength() is the size of the encoded form, so the header matches the body
      // OkHttp sends.
      builder.addHeader("Content-Length", String.valueOf(body.contentLength()));
      builder.url(this.submitUrl);

      // try-with-resources closes the response on every return and on exceptions.
      try (Response response = client.newCall(builder.build()).execute()) {
         ResponseBody responseBody = response.body();
         if (!response.isSuccessful() || responseBody == null) {
            return "error";
         }
         String page = responseBody.string();
         // A page without x-mpegurl anywhere is rejected before any HTML parsing.
         if (!page.contains("x-mpegurl")) {
            return "error";
         }

         // find the script that sets up the HLS player
         Iterator iterator = Jsoup.parse(page).root().select("script").iterator();
         // The break only leaves the inner loop, so the scan continues and playerScript ends as
         // the last script whose data contains x-mpegurl; with scripts A (match), B and C (match)
         // it is C. Only DataNode children, the raw script text, are checked.
         Element playerScript = null;
         while (iterator.hasNext()) {
            Element script = (Element)iterator.next();
            ArrayList list = new ArrayList<>();
            for (Node node : script.childNodes()) {
               if (node instanceof DataNode) {
                  list.add((DataNode)node);
               }
            }
            for (Iterator nodes = Collections.unmodifiableList(list).iterator(); nodes.hasNext();) {
               DataNode dataNode = (DataNode)nodes.next();
               if (dataNode.getWholeData().contains("x-mpegurl")) {
                  playerScript = script;
                  break;
               }
            }
         }
         if (playerScript == null) {
            return "error";
         }

         String source = null;
         // The pattern matches src: followed by a single quote, a space and double quote, or a
         // double quote, then captures lazily up to the next quote, case-insensitive and across
         // lines; the loop keeps the last match, so src: 'a' followed later by src: "b" yields b.
         Matcher matcher = Pattern.compile("(?is)src: (?:'| \"|\")(.+?)['\"]").matcher(playerScript.html());
         while (matcher.find()) {
            source = matcher.group(1);
         }
         if (source == null) {
            return "error";
         }
         return source;
      }
   }
}
