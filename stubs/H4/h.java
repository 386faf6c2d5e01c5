// Stand-in for Play Core's update-info requests (H4.h). The request form asks the bound
// update service for this package's update info (a Bundle, through a callback binder); the
// binding form binds the service first and then runs the request.
package H4;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import I4.o_2;
import review.CallbackTask;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class h extends CallbackTask {
    static final String SERVICE = "com.google.android.play.core.appupdate.protocol.IAppUpdateService";
    static final String CALLBACK = "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback";

    public final Object target;
    public final TaskCompletionSource source;
    public final String packageName;
    public final h request;

    public h(j_2 service, TaskCompletionSource callback, String packageName, TaskCompletionSource source) {
        super(callback);
        this.target = service;
        this.packageName = packageName;
        this.source = source;
        this.request = null;
    }

    public h(o_2 connection, TaskCompletionSource callback, TaskCompletionSource source, h request) {
        super(callback);
        this.target = connection;
        this.packageName = null;
        this.source = source;
        this.request = request;
    }

    @Override
    public void doWork() {
        if (request != null) {
            ((o_2) target).bind(request, source);
            return;
        }
        Binder answer = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                if (code != 2) {
                    return super.onTransact(code, data, reply, flags);
                }
                data.enforceInterface(CALLBACK);
                source.setResult(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle());
                return true;
            }
        };
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(SERVICE);
            data.writeString(packageName);
            data.writeInt(1);
            // The request options Bundle is empty here. The Play Core client puts its library
            // version in it.
            new Bundle().writeToParcel(data, 0);
            data.writeStrongBinder(answer);
            ((j_2) target).a.service.transact(2, data, null, 1);
        } catch (RemoteException e) {
            j_2.e.log("requestUpdateInfo(%s) failed", packageName);
            source.setException(new B3.j_2(-9));
        } finally {
            data.recycle();
        }
    }
}
