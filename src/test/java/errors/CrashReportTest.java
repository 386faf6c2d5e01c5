/*
 * Adds a direct stream pointing at a closed local port to the third channel of the backend data
 * and serves the edited file. Playing that stream must show the stream-failed message and get a
 * ConnectException recorded by the CoreController that CrashReporter holds. The finally block
 * serves the original data file again, so later tests see the usual channels.
 */
package errors;

import static gr.dranedor.app.TestSupport.latestDialog;
import static gr.dranedor.app.TestSupport.texts;
import static gr.dranedor.app.TestSupport.waitFor;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.crashlytics.CrashReporter;
import app.guide2.PlayChannelTest;
import backend.BackendServer;
import core.CoreController;
import gr.dranedor.app.R;
import gr.dranedor.app.TestSupport;
import gr.dranedor.app.mobile.ui.main.MainActivity;
import java.io.File;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An error the app catches reaches the crash reports service (the stand-in core). */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    @Test
    public void anUnreachableStreamIsReportedToTheCrashService() throws Exception {
        // Radio Three gets a direct stream on a port of this machine where nothing listens.
        int closed;
        // Binding port 0 lets the system pick a free port; closing the socket at once leaves a
        // port where nothing listens.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        JSONObject data = new JSONObject(Files.readString(Paths.get(BackendServer.DATA)));
        // Index 2 is Radio Three; the new entry is appended last, which is why play uses
        // content.length() - 1 as the menu item.
        JSONArray content = data.getJSONArray("channels").getJSONObject(2).getJSONArray("content");
        content.put(new JSONObject().put("type", "direct").put("data", "http://127.0.0.1:" + closed + "/none.m3u8"));
        File file = File.createTempFile("unreachable", ".json");
        Files.writeString(file.toPath(), data.toString());
        // The server restarts on the backend port with this file, so this must happen before
        // start() loads the list.
        TestSupport.useBackendData(file.getPath());
        try {
            MainActivity activity = PlayChannelTest.start();
            CoreController core = CrashReporter.getInstance().controller.coreController;
            assertNull(PlayChannelTest.play(activity, 2, content.length() - 1));
            assertTrue(texts(latestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.stream_failed)));
            // The error is recorded from background work, so the test polls recorded until a
            // ConnectException appears.
            waitFor(() -> core.recorded.stream().anyMatch(error -> error instanceof ConnectException));
        } finally {
            TestSupport.useBackendData(BackendServer.DATA);
        }
    }
}
