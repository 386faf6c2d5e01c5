/*
 * Loads each request's image from a 64-entry memory cache, else on a two-thread pool from a file
 * in the app cache or over HTTP, and hands the result back on the main thread. enqueue tags the
 * target view with its URL; deliver sets the bitmap only if the tag still matches, so a recycled
 * view never shows another row's image. Listeners that implement ImageListener are told of success
 * or failure after the view is handled.
 */
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import app.ui.AppUtils;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images (channel logos, artwork) from memory, the disk cache or the network, off the main
 * thread, and shows them in their view; a view reused for another URL meanwhile is left alone.
 */
public final class ImageLoader {
    /**
     * With LruCache's default size of one per entry, this holds the 64 most recently used bitmaps.
     */
    public final LruCache<String, Bitmap> memoryCache = new LruCache<>(64);
    /**
     * Daemon threads don't keep the process alive; two threads allow two loads at once.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "ImageLoader");
        thread.setDaemon(true);
        return thread;
    });
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final File diskDir;

    public ImageLoader(Context context) {
        this.diskDir = new File(context.getCacheDir(), "images");
    }

    public final void enqueue(ImageRequest request) {
        if (request.target != null) {
            // The tag records which URL the view currently wants; deliver compares against it.
            request.target.setTag(request.url);
        }
        Bitmap cached = request.url != null ? memoryCache.get(request.url) : null;
        if (cached != null) {
            // A memory hit is delivered at once on the caller's thread, with no trip through the
            // pool.
            deliver(request, cached, null);
            return;
        }
        // A view reused from another channel shows nothing until its own image comes.
        if (request.target != null) {
            request.target.setImageDrawable(null);
        }
        executor.execute(() -> {
            Bitmap bitmap = null;
            Throwable error = null;
            try {
                bitmap = load(request);
            } catch (Exception e) {
                error = e;
            }
            Bitmap result = bitmap;
            Throwable failure = error;
            // Results go back through the main looper because views may only be touched there.
            mainHandler.post(() -> deliver(request, result, failure));
        });
    }

    private Bitmap load(ImageRequest request) throws IOException {
        if (request.url == null || request.url.isEmpty()) {
            throw new IOException("No image URL");
        }
        // The file name is the URL's hashCode in hex, so a repeat request for the same URL finds
        // it on disk.
        File file = new File(diskDir, Integer.toHexString(request.url.hashCode()));
        byte[] bytes;
        if (file.isFile()) {
            bytes = Files.readAllBytes(file.toPath());
        } else {
            try (Response response = AppUtils.httpClient().newCall(new Request.Builder().url(request.url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + request.url);
                }
                bytes = body.bytes();
            }
            // The disk copy is written only when the folder exists or can be made; otherwise the
            // bytes are just used this time.
            if (diskDir.isDirectory() || diskDir.mkdirs()) {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(bytes);
                }
            }
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Bytes that BitmapFactory can't decode count as a failure, not a null result.
        if (bitmap == null) {
            throw new IOException("Not an image: " + request.url);
        }
        // Putting the bitmap here, on the worker thread, lets the next enqueue for this URL skip
        // both disk and network.
        memoryCache.put(request.url, bitmap);
        return bitmap;
    }

    private void deliver(ImageRequest request, Bitmap bitmap, Throwable error) {
        ImageView target = request.target;
        // A null bitmap short-circuits first, so a request without a URL never reaches the equals
        // call.
        if (bitmap != null && target != null && request.url.equals(target.getTag())) {
            target.setImageBitmap(bitmap);
        }
        // Listeners of any other type get no callback.
        if (request.listener instanceof ImageListener) {
            if (bitmap != null) {
                ((ImageListener) request.listener).onSuccess(request, bitmap);
            } else {
                ((ImageListener) request.listener).onError(request, error);
            }
        }
    }
}
