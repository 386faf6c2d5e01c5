// Stand-in for Play Core's task-finished listener (P3.e, kind 14): drops the finished task
// from its service binder and unbinds once no request is left.
package P3;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import review.ServiceBinder;
import review.ServiceTask;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class e implements OnCompleteListener {
    public final ServiceBinder binder;
    public final TaskCompletionSource source;

    public e(ServiceBinder binder, int kind, TaskCompletionSource source) {
        this.binder = binder;
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        synchronized (binder.lock) {
            binder.callbacks.remove(source);
        }
        if (binder.counter.decrementAndGet() <= 0) {
            binder.counter.set(0);
            binder.getHandler().post(new ServiceTask(binder, 0));
        }
    }
}
