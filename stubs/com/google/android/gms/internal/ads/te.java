// Stand-in for Crashlytics' record-non-fatal operation (te), run on the worker queue.
package com.google.android.gms.internal.ads;

import core.CoreController;

public final class te implements Runnable {
    private final CoreController controller;
    private final long timestamp;
    private final Throwable throwable;
    private final Thread thread;

    public te(CoreController controller, long timestamp, Throwable throwable, Thread thread) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public void run() {
        controller.writeNonFatal(timestamp, throwable, thread);
    }
}
