// Stand-in for Play Core's internal binder stub base: a local Binder that is its own interface.
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements IInterface {
    protected BinderStub(int flags) {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
