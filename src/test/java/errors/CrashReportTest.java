package errors;

import static gr.dranedor.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.crashlytics.CrashReporter;
import core.CoreController;
import gr.dranedor.app.TestSupport;
import gr.dranedor.app.mobile.ui.main.MainActivity;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 16: a caught error reaches the crash reports stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    @Test
    public void aReportedErrorReachesTheCrashStandIn() throws Exception {
        TestSupport.startBackend();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CoreController core = CrashReporter.getInstance().controller.coreController;
        IOException failure = new IOException("epg load failed");
        // The loaders' error callback reports through ErrorReporter.
        activity.onError(failure);
        waitFor(() -> core.recorded.contains(failure));
        File[] reports = core.storedReports();
        assertEquals(1, reports.length);
        String report = Files.readString(reports[0].toPath());
        assertTrue(report.contains("java.io.IOException: epg load failed"));
        assertTrue(report.contains("thread=" + Thread.currentThread().getName()));

        // A null is only warned about.
        ErrorReporter.report(activity, null);
        waitFor(() -> true);
        assertEquals(Arrays.asList(failure), core.recorded);
    }
}
