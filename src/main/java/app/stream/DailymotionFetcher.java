/*
 * Two-stage lookup against the Dailymotion APIs, selected by kind. Kind 1 takes a user name, asks
 * for that user's videos flagged as live on air and yields the first id, "offline" or "error";
 * onPostExecute then starts a kind 0 task with that id on the same step. Kind 0 fetches the player
 * metadata for a video id and yields the first auto-quality url or "error", which onPostExecute
 * writes into the step's stream and passes to a ResolveStep(2) probe.
 */
package app.stream;

import tasks.BackgroundTask;

import callback.ResolveCallback;

import java.io.IOException;

import model.StreamSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.ui.AppUtils;

public final class DailymotionFetcher extends BackgroundTask {
   public final int kind;
   public final ResolveStep step;

   public DailymotionFetcher(ResolveStep step, int kind) {
      this.kind = kind;
      this.step = step;
   }

   @Override
   public final void onError(Exception exception) {
      switch(this.kind) {
      case 0:
         ((ResolveCallback)this.step.callback).onError(exception);
         return;
      default:
         ((ResolveCallback)this.step.callback).onError(exception);
      }
   }

   @Override
   public final void onPostExecute(Object result) {
      // Both branches of doInBackground return a String: a url, an id, or one of the markers
      // "error" and "offline".
      String value = (String)result;
      ResolveStep step = this.step;
      switch(this.kind) {
      case 0:
         if (value.equals("error")) {
            ((ResolveCallback)step.callback).onFailed();
         } else {
            StreamSource stream = (StreamSource)step.stream;
            // Replacing the url in place means the probe and the final onResolved see the media
            // address rather than the video id.
            stream.url = value;
            (new ResolveStep(2)).resolve(stream, (ResolveCallback)step.callback);
         }
         break;
      default:
         if (value.equals("error")) {
            ((ResolveCallback)step.callback).onFailed();
         } else if (value.equals("offline")) {
            ((ResolveCallback)step.callback).onOffline();
         } else {
            // value is the id of the live video
            (new DailymotionFetcher(step, 0)).execute(value);
         }
      }

   }

   @Override
   public final Object doInBackground(Object param) throws JSONException, IOException {
      switch(this.kind) {
      case 0: {
         String videoId = (String)param;
         OkHttpClient client = AppUtils.httpClient();
         Request.Builder builder = new Request.Builder();
         builder.get();
         builder.url("https://www.dailymotion.com/player/metadata/video/" + videoId);
         builder.header("User-Agent", AppUtils.userAgent());
         try (Response response = client.newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            // A non-success status, a missing key on the way or an empty auto array leaves the
            // result as error; a body that is not JSON makes the JSONObject constructor throw
            // instead.
            String result = "error";
            if (response.isSuccessful() && body != null) {
               JSONObject object = new JSONObject(body.string());
               if (object.has("qualities")) {
                  JSONObject qualities = object.getJSONObject("qualities");
                  if (qualities.has("auto")) {
                     JSONArray auto = qualities.getJSONArray("auto");
                     if (auto.length() != 0) {
                        result = auto.getJSONObject(0).getString("url");
                     }
                  }
               }
            }
            return result;
         }
      }
      default: {
         String user = (String)param;
         OkHttpClient client = AppUtils.httpClient();
         Request.Builder builder = new Request.Builder();
         builder.get();
         builder.url("https://api.dailymotion.com/user/" + user + "/videos?flags=live_onair");
         builder.header("User-Agent", AppUtils.userAgent());
         try (Response response = client.newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            if (response.isSuccessful() && body != null) {
               JSONObject object = new JSONObject(body.string());
               // getJSONArray throws when list is absent; a body with an empty list gives offline,
               // and one whose first entry has id x1 gives x1.
               return object.getJSONArray("list").length() <= 0 ? "offline"
                       : object.getJSONArray("list").getJSONObject(0).getString("id");
            }
            return "error";
         }
      }
      }
   }
}
