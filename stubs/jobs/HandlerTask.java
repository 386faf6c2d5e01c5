// Stand-in for Crashlytics' worker job wrapper (kind 5: run the queued operation).
package jobs;

public final class HandlerTask implements Runnable {
    public final Runnable operation;
    public final int kind;

    public HandlerTask(Runnable operation, int kind) {
        this.operation = operation;
        this.kind = kind;
    }

    @Override
    public void run() {
        operation.run();
    }
}
