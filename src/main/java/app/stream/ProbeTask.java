/*
 * Checks that a resolved stream url answers and, for casting, whether a cast receiver could play
 * it, then reports the outcome to the step's callback. Kind 0 does a plain GET with the stream's
 * referer when set; success goes to onResolved, or to a kind 1 task when the stream is for
 * casting, and a failure status goes to onOffline. Kind 1 repeats the GET with cast-style headers
 * and maps failure to onUnsupported instead.
 */
package app.stream;

import tasks.BackgroundTask;

import callback.ResolveCallback;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import model.StreamSource;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.ui.AppUtils;

public final class ProbeTask extends BackgroundTask {
   public final int kind;
   public final ResolveStep step;

   public ProbeTask(ResolveStep step, int kind) {
      this.kind = kind;
      this.step = step;
   }

   @Override
   public final void onError(Exception exception) {
      ResolveStep step = this.step;
      switch(this.kind) {
      case 0: {
         // Both kinds treat a TLS handshake failure or a socket timeout as the stream being
         // offline; any other exception reaches onError.
         boolean sslError = exception instanceof SSLHandshakeException;
         if (!sslError && !(exception instanceof SocketTimeoutException)) {
            ((ResolveCallback)step.callback).onError(exception);
         } else {
            ((ResolveCallback)step.callback).onOffline();
         }
         break;
      }
      default: {
         boolean timeout = exception instanceof SocketTimeoutException;
         if (!timeout && !(exception instanceof SSLHandshakeException)) {
            ((ResolveCallback)step.callback).onError(exception);
         } else {
            ((ResolveCallback)step.callback).onOffline();
         }
      }
      }

   }

   @Override
   public final void onPostExecute(Object result) {
      boolean reachable = (Boolean)result;
      ResolveStep step = this.step;
      switch(this.kind) {
      case 0:
         if (reachable) {
            StreamSource stream = (StreamSource)step.stream;
            // Only cast-bound streams pay for the second request.
            if (stream.forCast) {
               (new ProbeTask(step, 1)).execute(stream.url);
            } else {
               ((ResolveCallback)step.callback).onResolved(stream);
            }
         } else {
            ((ResolveCallback)step.callback).onOffline();
         }
         break;
      default:
         if (reachable) {
            ((ResolveCallback)step.callback).onResolved((StreamSource)step.stream);
         } else {
            ((ResolveCallback)step.callback).onUnsupported();
         }
      }

   }

   @Override
   public final Object doInBackground(Object param) throws IOException {
      switch(this.kind) {
      case 0: {
         String url = (String)param;
         OkHttpClient client = AppUtils.httpClient();
         Request.Builder builder = new Request.Builder();
         builder.get();
         builder.addHeader("User-Agent", AppUtils.userAgent());
         builder.url(url);
         // The referer comes from the stream, set for example by ResolveStep step 3 from a
         // url$referer form.
         String referer = ((StreamSource)this.step.stream).referer;
         if (referer != null) {
            builder.addHeader("Referer", referer);
         }

         try (Response response = client.newCall(builder.build()).execute()) {
            // Only the status is used; the body is closed unread when the try block ends.
            Boolean result = response.isSuccessful();
            return result;
         }
      }
      default: {
         // checks whether a cast device may play the stream
         String url = (String)param;
         OkHttpClient client = AppUtils.httpClient();
         Request.Builder builder = new Request.Builder();
         builder.get();
         builder.addHeader("User-Agent", AppUtils.decodeString(""));
         builder.addHeader("Origin", AppUtils.decodeString(""));
         builder.addHeader("CAST-DEVICE-CAPABILITIES", AppUtils.decodeString(""));
         builder.url(url);
         Request request = builder.build();
         Boolean result;
         // A stream that needs a referer is refused for casting without sending the request, which
         // ends in onUnsupported.
         if (((StreamSource)this.step.stream).referer != null) {
            result = Boolean.FALSE;
         } else {
            try (Response response = client.newCall(request).execute()) {
               String allowOrigin = response.header("Access-Control-Allow-Origin");
               // A missing or wildcard Access-Control-Allow-Origin header leaves the answer to the
               // HTTP status; any other value goes through one more check before it can force
               // false.
               result = allowOrigin != null && !allowOrigin.equals("*") && !allowOrigin.contains("") ? Boolean.FALSE
                       : Boolean.valueOf(response.isSuccessful());
            }
         }
         return result;
      }
      }
   }
}
