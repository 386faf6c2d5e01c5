// Stand-in for Play Core's AppUpdateManager (H4.e): a = its service client, b = the context.
package H4;

import android.content.Context;

public final class e {
    public final j_2 a;
    public final Context b;

    public e(j_2 service, Context context) {
        this.a = service;
        this.b = context;
    }
}
