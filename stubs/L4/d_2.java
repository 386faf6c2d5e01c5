// Stand-in for Play Core's review request tasks (L4.d_2). Kind 0 asks the bound review
// service for the flow; kind 1 binds the service first (or queues the request while binding).
package L4;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import callback.ReviewCallback;
import review.CallbackTask;
import review.ReviewService;
import review.ServiceBinder;
import service.ReviewServiceConnection;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class d_2 extends CallbackTask {
    public final Object target;
    public final Object extra;
    public final int kind;

    public d_2(f_2 service, TaskCompletionSource callback, TaskCompletionSource source, int kind) {
        super(callback);
        this.target = service;
        this.extra = source;
        this.kind = kind;
    }

    public d_2(ServiceBinder binder, TaskCompletionSource callback, d_2 request, int kind) {
        super(callback);
        this.target = binder;
        this.extra = request;
        this.kind = kind;
    }

    @Override
    public void doWork() {
        if (kind == 0) {
            f_2 service = (f_2) target;
            TaskCompletionSource source = (TaskCompletionSource) extra;
            // The request options Bundle is empty here. The Play Core client fills it with its
            // library version.
            try {
                ((ReviewService) service.a.binder).launchReviewFlow(service.b, new Bundle(), new ReviewCallback(source));
            } catch (RemoteException e) {
                f_2.c.log("error requesting in-app review for %s", service.b);
                source.setException(new RuntimeException(e));
            }
            return;
        }
        ServiceBinder binder = (ServiceBinder) target;
        if (binder.binder != null) {
            ((Runnable) extra).run();
        } else if (binder.bound) {
            binder.logger.log("Waiting to bind to the service.");
            binder.pendingCallbacks.add(extra);
        } else {
            binder.logger.log("Initiate binding to the service.");
            binder.pendingCallbacks.add(extra);
            binder.connection = new ReviewServiceConnection(binder);
            binder.bound = true;
            if (!binder.context.bindService(binder.intent, binder.connection, Context.BIND_AUTO_CREATE)) {
                binder.logger.log("Failed to bind to the service.");
                binder.bound = false;
                for (Object waiting : binder.pendingCallbacks) {
                    TaskCompletionSource pending = ((CallbackTask) waiting).callback;
                    if (pending != null) {
                        pending.setException(new RemoteException("Failed to bind to the service."));
                    }
                }
                binder.pendingCallbacks.clear();
            }
        }
    }
}
