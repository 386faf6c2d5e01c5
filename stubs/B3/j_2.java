// Stand-in for Play services' ApiException / Play Core's InstallException (B3.j_2): a
// failure carrying a status code.
package B3;

import com.google.android.gms.common.api.Status;

public final class j_2 extends Exception {
    public j_2(Status status) {
        super(status.C + ": " + (status.D != null ? status.D : ""));
    }

    public j_2(int errorCode) {
        super("Install Error(" + errorCode + ")");
    }
}
