// Stand-in for Play services' call-on-executor job (kind 4): runs the callable and completes
// the task source with its value or failure.
package executors;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.TaskCompletion;

public final class ExecutorTask implements Runnable {
    public final Callable task;
    public final TaskCompletion completion;

    public ExecutorTask(Callable task, Executor executor, TaskCompletion completion, int kind) {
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
