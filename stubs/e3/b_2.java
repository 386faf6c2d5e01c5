// Stand-in for the ads SDK's executors (e3.b_2): a background, b a second background one.
package e3;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class b_2 {
    public static final Executor a = Executors.newSingleThreadExecutor(b_2::daemon);
    public static final Executor b = Executors.newSingleThreadExecutor(b_2::daemon);

    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "ads");
        thread.setDaemon(true);
        return thread;
    }
}
