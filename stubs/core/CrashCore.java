// Stand-in for Crashlytics' core: the controller that stores reports, its worker queue and the
// background executor. No Crashlytics service is on this machine, so sending keeps the reports.
package core;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.ads.ed;

import java.util.concurrent.Executor;

import settings.SettingsProvider;

public final class CrashCore {
    public final Executor backgroundExecutor;
    public final CoreController coreController;

    public CrashCore(Context context) {
        this.backgroundExecutor = ExecutorProvider.executor;
        this.coreController = new CoreController(context, new ed(backgroundExecutor));
    }

    /** Sends the stored reports when collection is on; returns how many are waiting. */
    public int sendReports(SettingsProvider settings) {
        int stored = coreController.storedReports().length;
        if (settings.collectionEnabled && stored > 0) {
            // Reports are only counted and logged here, never uploaded or deleted as Crashlytics'
            // send would do.
            Log.i("FirebaseCrashlytics", "No Crashlytics service here: " + stored + " reports kept in " + coreController.reportsDir);
        }
        return stored;
    }
}
