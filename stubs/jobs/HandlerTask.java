// Stand-in for Crashlytics' worker job wrapper (kind 5: run the queued operation).
package jobs;

public final class HandlerTask implements Runnable {
    public final Runnable operation;

    public HandlerTask(Runnable operation, int kind) {
        this.operation = operation;
    }

    @Override
    public void run() {
        operation.run();
    }
}
