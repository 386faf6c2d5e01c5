/*
 * Resolver whose step number picks how a stream url is turned into something playable. Every
 * branch first stores the stream and callback on this object, since the tasks it starts read them
 * back from it. Steps 0 and 3 split a url of the form url$extra and hand the cleaned stream to a
 * fresh ResolveStep(2), whose probe is the shared last check; step 1 goes through
 * DailymotionFetcher, step 6 through SegmentTask, and the rest through NetworkTask modes 7 to 11.
 */
package app.stream;

import callback.ResolveCallback;

import model.StreamSource;

import resolve.Resolver;

import app.tasks.NetworkTask;
import app.ui.AppUtils;

public final class ResolveStep extends Resolver {
   public final int step;

   public ResolveStep(int step) {
      super(0, 0);
      this.step = step;
   }

   @Override
   public final void resolve(StreamSource stream, ResolveCallback callback) {
      switch(this.step) {
      case 0:
         this.stream = stream;
         this.callback = callback;
         // split drops trailing empty parts, so "a$" gives one part and fails, while "a$b$c" gives
         // three and also fails here.
         String[] parts = stream.url.split("\\$");
         if (parts.length == 2) {
            stream.url = parts[0];
            String[] credentials = AppUtils.decode(parts[1]).split(":");
            if (credentials.length != 2) {
               callback.onFailed();
            } else {
               // Example: "u$X" whose decoded X is k1:k2 leaves url u and drmKeys {k1, k2}; a
               // decoded value with no colon or with two colons fails.
               stream.drmKeys = credentials;
               (new ResolveStep(2)).resolve(stream, callback);
            }
         } else {
            callback.onFailed();
         }

         return;
      case 1:
         this.stream = stream;
         this.callback = callback;
         // replace removes every occurrence of channel:, not only the prefix.
         if (stream.url.startsWith("channel:")) {
            (new DailymotionFetcher(this, 1)).execute(stream.url.replace("channel:", ""));
         } else {
            (new DailymotionFetcher(this, 0)).execute(stream.url);
         }

         return;
      case 2:
         this.stream = stream;
         this.callback = callback;
         (new ProbeTask(this, 0)).execute(stream.url);
         return;
      case 3:
         this.stream = stream;
         this.callback = callback;
         // Steps 3, 5, 7 and the default step report onUnsupported for cast streams before any
         // request is made.
         if (stream.forCast) {
            callback.onUnsupported();
         } else {
            String[] split = stream.url.split("\\$");
            if (split.length == 2) {
               stream.url = split[0];
               stream.referer = split[1];
               (new ResolveStep(2)).resolve(stream, callback);
            } else {
               callback.onFailed();
            }
         }

         return;
      case 4:
         this.stream = stream;
         this.callback = callback;
         (new NetworkTask(this, 7)).execute(stream.url);
         return;
      case 5:
         this.stream = stream;
         this.callback = callback;
         if (stream.forCast) {
            callback.onUnsupported();
         } else {
            (new NetworkTask(this, 8)).execute(stream.url);
         }

         return;
      case 6:
         this.stream = stream;
         this.callback = callback;
         String[] segments = stream.url.split("\\$");
         // Two to four parts map to the matching SegmentTask constructor; "a$b$c" uses the
         // three-argument form, and one part or five or more fail.
         if (segments.length == 2) {
            String first = segments[0];
            String second = segments[1];
            (new SegmentTask(this, first, second)).execute(null);
         } else if (segments.length == 3) {
            String first = segments[0];
            String second = segments[1];
            String third = segments[2];
            (new SegmentTask(this, first, second, third)).execute(null);
         } else if (segments.length == 4) {
            String first = segments[0];
            String second = segments[1];
            String third = segments[2];
            String fourth = segments[3];
            (new SegmentTask(this, first, second, third, fourth)).execute(null);
         } else {
            callback.onFailed();
         }

         return;
      case 7:
         this.stream = stream;
         this.callback = callback;
         if (stream.forCast) {
            callback.onUnsupported();
         } else {
            (new NetworkTask(this, 9)).execute(stream.url);
         }

         return;
      case 8:
         this.stream = stream;
         this.callback = callback;
         (new NetworkTask(this, 10)).execute(stream.url);
         return;
      default:
         this.stream = stream;
         this.callback = callback;
         if (stream.forCast) {
            callback.onUnsupported();
         } else {
            (new NetworkTask(this, 11)).execute(stream.url);
         }
      }
   }
}
