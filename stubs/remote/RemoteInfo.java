// Stand-in for Play Core's remote description interface (text read over a binder).
package remote;

import android.os.RemoteException;

public interface RemoteInfo {
    String getText() throws RemoteException;
}
