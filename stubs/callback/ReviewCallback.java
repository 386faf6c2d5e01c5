// Stand-in for Play Core's review-flow result callback binder: the service's answer (a Bundle
// with the flow's PendingIntent) completes the request's task.
package callback;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewCallback extends Binder {
    public static final String DESCRIPTOR = "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback";

    public final TaskCompletionSource source;

    public ReviewCallback(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 2) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        Bundle info = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
        source.setResult(info);
        return true;
    }
}
