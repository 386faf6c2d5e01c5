// Stand-in for Play Core's review ServiceConnection: on connect, keeps the service interface,
// watches its death and runs the requests that waited for the bind.
package service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

import review.ReviewService;
import review.ReviewServiceProxy;
import review.ServiceBinder;
import review.ServiceTask;

public final class ReviewServiceConnection implements ServiceConnection {
    public static final String DESCRIPTOR = "com.google.android.play.core.inappreview.protocol.IInAppReviewService";

    public final ServiceBinder owner;

    public ReviewServiceConnection(ServiceBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        owner.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", name);
        owner.getHandler().post(() -> {
            IInterface local = service.queryLocalInterface(DESCRIPTOR);
            owner.binder = local instanceof ReviewService ? local : new ReviewServiceProxy(service);
            owner.logger.log("linkToDeath");
            try {
                service.linkToDeath(owner.deathRecipient, 0);
            } catch (RemoteException e) {
                owner.logger.log("linkToDeath failed");
            }
            owner.bound = false;
            ArrayList waiting = new ArrayList(owner.pendingCallbacks);
            owner.pendingCallbacks.clear();
            for (Object request : waiting) {
                ((Runnable) request).run();
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        owner.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
        owner.getHandler().post(new ServiceTask(this, 1));
    }
}
