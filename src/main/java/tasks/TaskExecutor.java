/*
 * Serves two callers through one object: run() asks the loader held in first to load the channel
 * held in second from position 0. onError queues a fresh image request on the loader held in
 * second, aimed at the mini controller's artwork view. Both fields are cast only when used, so
 * each caller must pair them with objects of the matching types, or a ClassCastException follows
 * at that moment.
 */
package tasks;

import app.ui.ConfigStrings;

import gr.dranedor.app.mobile.cast.DraneDorMiniController;

import imaging.ImageListener;
import imaging.ImageLoader;
import imaging.ImageRequest;

import android.graphics.Bitmap;

import java.util.Locale;

import loader.CastChannelLoader;

import model.MediaItem;

/**
 * Work for the cast parts, chosen by kind.
 * Kind 28 (run in a BackgroundTask): first is the cast channel loader, second the channel whose
 * programme on air has ended; the loader renews it from the backend.
 * Kind 29 (an image listener): first is the mini controller, second the image loader; when the
 * artwork fails, the channel's list logo is shown instead.
 */
public final class TaskExecutor implements Runnable, ImageListener {
    public final Object first;
    public final Object second;

    public TaskExecutor(Object first, Object second, int kind, boolean unused) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        ((CastChannelLoader) first).loadChannel((MediaItem) second, 0);
    }

    /**
     * The artwork is on screen: nothing more to do.
     */
    @Override
    public void onSuccess(ImageRequest request, Bitmap bitmap) {
    }

    @Override
    public void onError(ImageRequest request, Throwable error) {
        // The logo URL is built with Locale.US so the controller's current id is formatted alike
        // on every device locale, and the new request goes to the same artwork view the failed one
        // used.
        DraneDorMiniController controller = (DraneDorMiniController) first;
        ((ImageLoader) second).enqueue(new ImageRequest(
                String.format(Locale.US, ConfigStrings.logoUrlFormat, controller.currentId), controller.artworkView, null));
    }
}
