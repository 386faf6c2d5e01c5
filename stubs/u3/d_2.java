// Stand-in for the Cast framework's CastSession (u3.d_2) with the device it talks to: k =
// device, i = API client, d = media client, e = sends a namespace message, which the device keeps.
package u3;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayList;
import java.util.List;

import t3.E_2;

public final class d_2 extends g_2 {
    public final CastDevice k;
    public final E_2 i = new E_2();
    private final RemoteMediaClient client = new RemoteMediaClient(this);
    // Messages the device got: {namespace, message}, oldest first.
    public final List<String[]> messages = new ArrayList<>();

    public d_2(String id, CastDevice device) {
        super(id);
        this.k = device;
    }

    public RemoteMediaClient d() {
        return client;
    }

    public BasePendingResult e(String namespace, String message) {
        BasePendingResult result = new BasePendingResult();
        if (i.g0 == 2) {
            messages.add(new String[]{namespace, message});
            result.a(new Status(0));
        } else {
            // Not connected: the message is not sent (CastStatusCodes.NOT_ALLOWED).
            result.a(new Status(2003));
        }
        return result;
    }
}
