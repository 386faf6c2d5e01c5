package app.stream;

import async.BackgroundTask;

import callback.ResolveCallback;

import com.google.android.gms.internal.ads.Fj;

import dom.DataNode;
import dom.Element;
import dom.Node;

import html.HtmlParser;

import http.FormBody;
import http.HttpClient;
import http.HttpResponse;
import http.ResponseBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.Stream;

import request.RequestBuilder;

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
         Stream stream = (Stream)this.captchaDialog.stream;
         stream.url = url;
         (new ResolveStep(2)).resolve(stream, (ResolveCallback)this.captchaDialog.callback);
      }

   }

   @Override
   public final Object doInBackground(Object param) {
      Random random = new Random();
      HttpClient client = AppUtils.httpClient();
      Fj form = new Fj(10);
      form.b("g-recaptcha-response", this.token.trim());
      form.b("action", "validate_captcha");
      form.b("x", String.valueOf(AppUtils.randomInt(0, 600, random)));
      form.b("y", String.valueOf(AppUtils.randomInt(0, 600, random)));
      FormBody body = new FormBody((ArrayList)form.D, (ArrayList)form.E);
      String agent = System.getProperty("http.agent");
      String userAgent = agent == null ? "Android" : agent;

      RequestBuilder builder = new RequestBuilder(2);
      builder.method("POST", body);
      builder.addHeader("User-Agent", userAgent);
      builder.addHeader("Referer", this.referer);
      builder.addHeader("Origin", "http://www.anacon.org");
      builder.addHeader("Content-Type", "application/x-www-form-urlencoded");
      builder.addHeader("Content-Length", String.valueOf(body.byteCount(null, true)));
      builder.url(this.submitUrl);

      try (HttpResponse response = client.newCall(builder.build()).execute()) {
         ResponseBody responseBody = response.body;
         if (!response.isSuccessful() || responseBody == null) {
            return "error";
         }
         String page = responseBody.string();
         if (!page.contains("x-mpegurl")) {
            return "error";
         }

         // find the script that sets up the HLS player
         Iterator iterator = HtmlParser.parse(page).root().select("script").iterator();
         Element playerScript = null;
         while (iterator.hasNext()) {
            Element script = (Element)iterator.next();
            ArrayList list = new ArrayList<>();
            for (Node node : (List<Node>)script.childNodes) {
               if (node instanceof DataNode) {
                  list.add((DataNode)node);
               }
            }
            for (Iterator nodes = Collections.unmodifiableList(list).iterator(); nodes.hasNext();) {
               DataNode dataNode = (DataNode)nodes.next();
               if (dataNode.data().contains("x-mpegurl")) {
                  playerScript = script;
                  break;
               }
            }
         }
         if (playerScript == null) {
            return "error";
         }

         String source = null;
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
