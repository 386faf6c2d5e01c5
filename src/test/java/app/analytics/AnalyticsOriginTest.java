/*
 * Starts MainActivity against the test backend, logs one event and one screen through AppUtils,
 * and checks that both names are appended to EventHub's list in that order and also reach the
 * crash reporter's breadcrumbs. It then checks ServiceFactory's registration rules: origin clx is
 * already registered, and createService returns null for clx again, for app and for an unknown
 * origin, with neither of the last two added to the registry.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import app.crashlytics.CrashReporter;
import app.ui.AppUtils;
import com.google.android.gms.internal.measurement.I1_2;
import gr.dranedor.app.TestSupport;
import gr.dranedor.app.mobile.ui.main.MainActivity;
import java.util.List;
import java.util.function.BiConsumer;
import measurement.EventHub;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's events reach analytics and, through origin "clx", the crash reports. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsOriginTest {

    @Test
    public void eventsReachAnalyticsAndEachOriginRegistersOnce() throws Exception {
        TestSupport.startBackend();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list size taken here is the offset of the new entries, so events logged during
        // start-up don't disturb the comparison.
        int logged = EventHub.getInstance().events.size();
        AppUtils.logEvent("test_event", null);
        AppUtils.logScreen(activity, "test_screen");
        assertEquals(List.of("test_event", "test_screen"), EventHub.getInstance().events.subList(logged, logged + 2));
        // The crash reporter registered origin "clx" at start; it sees the app's events.
        List<String> breadcrumbs = CrashReporter.getInstance().controller.coreController.breadcrumbs;
        // containsAll ignores order and extra entries, so breadcrumbs left by start-up don't break
        // the check.
        assertTrue(breadcrumbs.containsAll(List.of("test_event", "test_screen")));

        // A second registration of an origin, a blocked origin and an unknown one get no handle.
        ServiceFactory factory = ServiceFactory.getInstance();
        assertTrue(factory.registered.containsKey("clx"));
        // The listener's callback does nothing; the listener only gives createService an argument.
        I1_2 listener = new I1_2((BiConsumer<String, Bundle>) (name, extras) -> { }, null, 1, false);
        assertNull(factory.createService("clx", listener));
        assertNull(factory.createService("app", listener));
        assertNull(factory.createService("other", listener));
        assertFalse(factory.registered.containsKey("app") || factory.registered.containsKey("other"));
    }
}
