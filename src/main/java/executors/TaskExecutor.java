/*
 * Holds the executor that diff work runs on and the callback object that compares rows, both fixed
 * when the object is built.
 */
package executors;

import java.util.concurrent.Executor;

/**
 * The list differ's setup: the pool its diffs run on and the item callback that compares rows.
 */
public final class TaskExecutor {
    public final Executor backgroundExecutor;
    public final Object itemCallback;

    public TaskExecutor(Executor backgroundExecutor, int kind, Object itemCallback) {
        this.backgroundExecutor = backgroundExecutor;
        this.itemCallback = itemCallback;
    }
}
