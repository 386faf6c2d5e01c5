// Stand-in for the Cast framework's binder proxy (Q3.a_2): W1 starts a request parcel, x3 sends
// it and returns the reply, p4 sends it without one.
package Q3;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class a_2 {
    private final IBinder remote;

    public a_2(IBinder remote) {
        this.remote = remote;
    }

    public Parcel W1() {
        // Unlike the Play services proxy, no interface token is written here, and x3 and p4 never
        // call readException.
        return Parcel.obtain();
    }

    public Parcel x3(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
        } finally {
            data.recycle();
        }
        reply.setDataPosition(0);
        return reply;
    }

    public void p4(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
