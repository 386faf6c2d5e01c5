/*
 * An executor that posts each task to the main looper's queue. Tasks run later, in order, and
 * never on the caller's stack.
 */
package sinks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs work on the main thread: where a list diff's result is applied to the hub and its views.
 */
public final class ListenerSink implements Executor {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
