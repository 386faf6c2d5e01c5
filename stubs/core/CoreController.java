// Stand-in for Crashlytics' core controller: writes each non-fatal report to the app's files
// (".crashlytics/", one file per report) and keeps it in `recorded`. handler = its worker queue.
package core;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.ads.ed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CoreController {
    public final File reportsDir;
    public final ed handler;
    public final CopyOnWriteArrayList<Throwable> recorded = new CopyOnWriteArrayList<>();
    /** Names of the analytics events seen (origin "clx"), as the reports' breadcrumbs. */
    public final CopyOnWriteArrayList<String> breadcrumbs = new CopyOnWriteArrayList<>();

    public CoreController(Context context, ed handler) {
        this.reportsDir = new File(context.getFilesDir(), ".crashlytics");
        this.handler = handler;
    }

    /** Runs on the worker queue: stores one non-fatal with the thread and time it was caught on. */
    public void writeNonFatal(long timestamp, Throwable throwable, Thread thread) {
        reportsDir.mkdirs();
        File report = new File(reportsDir, "nonfatal_" + timestamp + "_" + (recorded.size() + 1) + ".txt");
        try (PrintWriter out = new PrintWriter(new FileWriter(report))) {
            out.println("time=" + timestamp + " thread=" + thread.getName());
            throwable.printStackTrace(out);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not write report " + report, e);
        }
        recorded.add(throwable);
    }

    public File[] storedReports() {
        File[] files = reportsDir.listFiles();
        return files != null ? files : new File[0];
    }
}
