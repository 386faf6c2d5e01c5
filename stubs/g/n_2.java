// Stand-in for appcompat's AppCompatDelegate.SerialExecutor (g.n_2): runs its tasks one at a
// time, in order, on a background thread.
package g;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class n_2 implements Executor {
    private final ExecutorService thread = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable task) {
        thread.execute(task);
    }
}
