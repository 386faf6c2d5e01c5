// Stand-in for Play services' call-on-executor job (kind 4): runs the callable and completes
// the task source with its value or failure.
package executors;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ExecutorTask implements Runnable {
    public final Callable task;
    public final TaskCompletionSource completion;

    public ExecutorTask(Callable task, Executor executor, TaskCompletionSource completion, int kind) {
        this.task = task;
        this.completion = completion;
    }

    @Override
    public void run() {
        try {
            completion.setResult(task.call());
        } catch (Exception e) {
            completion.setException(e);
        }
    }
}
