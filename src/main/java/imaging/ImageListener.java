/*
 * Receives the result of one image request: the bitmap on success or the error that stopped it.
 */
package imaging;

import android.graphics.Bitmap;

/**
 * Told how an image request ended; set as a request builder's listener.
 */
public interface ImageListener {
    void onSuccess(ImageRequest request, Bitmap bitmap);

    void onError(ImageRequest request, Throwable error);
}
