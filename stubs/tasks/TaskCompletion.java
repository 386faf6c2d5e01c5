// Stand-in for Play services' TaskCompletionSource: the producer side of a b4.n_2 task.
package tasks;

import b4.n_2;

public class TaskCompletion {
    public final n_2 task = new n_2();

    public boolean setResult(Object result) {
        return task.complete(result, null);
    }

    public boolean setException(Exception exception) {
        return task.complete(null, exception);
    }
}
