/*
 * When run, asks the presenter's media router callback to load the channel held as arg, with 0 as
 * its second argument.
 */
package handlers;

import app.cast.ChannelRunnable;

import model.MediaItem;

/**
 * Kind 16: posted when the receiver plays a channel whose next programme is unknown; it loads the
 * channel's guide again so the receiver gets it, unless a load is already running.
 */
public final class DeferredAction implements Runnable {
    public final Object target;
    public final Object arg;

    public DeferredAction(Object target, int kind, Object arg) {
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        ChannelRunnable runnable = (ChannelRunnable) target;
        // A load already in progress (busy) is left alone, so no second request is started.
        if (!runnable.presenter.mediaRouterCallback.busy) {
            runnable.presenter.mediaRouterCallback.loadChannel((MediaItem) arg, 0);
        }
    }
}
