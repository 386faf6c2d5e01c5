// Stand-in for Play Core's in-app review service client (L4.f_2): a = the bound-service
// helper, null when no Play Store is installed (then every request fails with code -1);
// b = the package name; c = its logger.
package L4;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import review.ReviewLogs;
import review.ServiceBinder;
import review.TaggedLogger;

public final class f_2 {
    public static final TaggedLogger c = new TaggedLogger("ReviewService", 0);
    public static final String PLAY_STORE = "com.android.vending";

    public final ServiceBinder a;
    public final String b;

    public f_2(Context context) {
        this.b = context.getPackageName();
        this.a = isPlayStoreInstalled(context)
                ? new ServiceBinder(context, c,
                        new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage(PLAY_STORE))
                : null;
    }

    public static boolean isPlayStoreInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PLAY_STORE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            ReviewLogs.logger.log("Play Store package is not found.");
            return false;
        }
    }
}
