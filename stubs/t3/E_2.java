// Stand-in for the Cast API client of a session (t3.E_2): g0 = connection state (2 connected),
// k = the message callback of a namespace.
package t3;

import java.util.HashMap;
import java.util.Map;

public final class E_2 {
    public int g0;
    public final Map<String, f_2> callbacks = new HashMap<>();

    public void k(String namespace, f_2 callback) {
        if (g0 != 2) throw new IllegalStateException("Not connected to a device");
        callbacks.put(namespace, callback);
    }

    // The receiver sends a message on a namespace.
    public void receive(String namespace, String message) {
        f_2 callback = callbacks.get(namespace);
        if (callback != null) callback.a(message);
    }
}
