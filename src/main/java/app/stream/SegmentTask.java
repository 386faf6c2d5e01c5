/*
 * Fetches pageUrl in the background and pulls the stream url out of the page with pattern. On
 * success it writes the url, and any referer, into the step's StreamSource and resolves it again
 * with ResolveStep(2). A failed fetch or no match comes back as the string "error", which
 * onPostExecute turns into onFailed; thrown exceptions go to onError.
 */
package app.stream;

import callback.ResolveCallback;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.StreamSource;

import okhttp3.Response;
import okhttp3.ResponseBody;

import tasks.BackgroundTask;

import app.ui.AppUtils;

/**
 * Step 6: the stream's segments are a page URL, a pattern whose first group is the stream's URL
 * in that page, and optionally the referer the stream needs and a base for a relative match.
 */
public final class SegmentTask extends BackgroundTask {
    public final ResolveStep step;
    public final String pageUrl;
    public final String pattern;
    public final String referer;
    public final String baseUrl;

    public SegmentTask(ResolveStep step, String pageUrl, String pattern) {
        // The shorter constructors pass null for the missing referer and base.
        this(step, pageUrl, pattern, null, null);
    }

    public SegmentTask(ResolveStep step, String pageUrl, String pattern, String referer) {
        this(step, pageUrl, pattern, referer, null);
    }

    public SegmentTask(ResolveStep step, String pageUrl, String pattern, String referer, String baseUrl) {
        this.step = step;
        this.pageUrl = pageUrl;
        this.pattern = pattern;
        this.referer = referer;
        this.baseUrl = baseUrl;
    }

    @Override
    public final void onError(Exception exception) {
        ((ResolveCallback) step.callback).onError(exception);
    }

    @Override
    public final void onPostExecute(Object result) {
        String url = (String) result;
        // "error" is the failure marker returned by doInBackground.
        if (url.equals("error")) {
            ((ResolveCallback) step.callback).onFailed();
        } else {
            StreamSource stream = (StreamSource) step.stream;
            stream.url = url;
            // A null referer leaves the referer the stream already had.
            if (referer != null) {
                stream.referer = referer;
            }
            new ResolveStep(2).resolve(stream, (ResolveCallback) step.callback);
        }
    }

    @Override
    public final Object doInBackground(Object param) throws IOException {
        try (Response response = AppUtils.httpClient().newCall(AppUtils.request(pageUrl, referer)).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return "error";
            }
            Matcher matcher = Pattern.compile(pattern).matcher(body.string());
            // groupCount below 1 catches a pattern without a capture group; a group that took no
            // part in the match gives null.
            if (!matcher.find() || matcher.groupCount() < 1 || matcher.group(1) == null) {
                return "error";
            }
            // Escaped slashes, as in JSON text, are undone, so a\/b.m3u8 becomes a/b.m3u8.
            String found = matcher.group(1).replace("\\/", "/");
            // Only a match not starting with http gets baseUrl in front, by plain concatenation: a
            // base of dir/ with x.m3u8 gives dir/x.m3u8.
            return baseUrl != null && !found.startsWith("http") ? baseUrl + found : found;
        }
    }
}
