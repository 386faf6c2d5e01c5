// Stand-in for Play Core's task-finished listener (P3.e, kind 14): drops the finished task
// from its service binder and unbinds once no request is left.
package P3;

import b4.OnCompleteListener;
import b4.n_2;
import review.ServiceBinder;
import review.ServiceTask;
import tasks.TaskCompletion;

public final class e implements OnCompleteListener {
    public final ServiceBinder binder;
    public final TaskCompletion source;

    public e(ServiceBinder binder, int kind, TaskCompletion source) {
        this.binder = binder;
        this.source = source;
    }

    @Override
    public void onComplete(n_2 task) {
        synchronized (binder.lock) {
            binder.callbacks.remove(source);
        }
        if (binder.counter.decrementAndGet() <= 0) {
            binder.counter.set(0);
            binder.getHandler().post(new ServiceTask(binder, 0));
        }
    }
}
