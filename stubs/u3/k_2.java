// Stand-in for the Cast framework's binder wrapper of a cast state listener (u3.k_2).
package u3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class k_2 extends Binder implements IInterface {
    public final Object a;

    public k_2(Object listener) {
        this.a = listener;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
