// Stand-in for Play Core's app-update service client (H4.j_2): a = the bound-service
// helper, null without a Play Store (every request then fails with code -9); e = its logger.
package H4;

import android.content.Context;
import android.content.Intent;

import I4.o_2;
import L4.f_2;
import review.TaggedLogger;

public final class j_2 {
    public static final TaggedLogger e = new TaggedLogger("AppUpdateService", 0);

    public final o_2 a;

    public j_2(Context context) {
        this.a = f_2.isPlayStoreInstalled(context)
                ? new o_2(context, new Intent("com.google.android.play.core.install.BIND_UPDATE_SERVICE").setPackage(f_2.PLAY_STORE))
                : null;
    }
}
