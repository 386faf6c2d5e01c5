// Stand-in for the Cast framework's binder wrapper of a session manager listener (u3.B_2).
package u3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class B_2 extends Binder implements IInterface {
    public final i_2 a;

    public B_2(i_2 listener) {
        this.a = listener;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
