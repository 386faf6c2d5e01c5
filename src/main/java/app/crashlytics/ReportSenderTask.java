/*
 * Runs on ExecutorProvider.executor once CrashReporter.init submits it, then moves the work to the
 * core's own backgroundExecutor: call() wraps a CoreTask (built from the core, 15 and the
 * settings) in an ExecutorTask with a new TaskCompletionSource, and returns null either way.
 */
package app.crashlytics;

import settings.SettingsProvider;

import work.CoreTask;

import com.google.android.gms.tasks.TaskCompletionSource;

import core.ExecutorProvider;
import core.CrashCore;

import executors.ExecutorTask;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * When enabled, schedules a core task on the core's background executor.
 */
public final class ReportSenderTask implements Callable
{
    public final boolean enabled;
    public final CrashCore reporter;
    public final SettingsProvider settings;

    public ReportSenderTask(final boolean enabled, final CrashCore reporter, final SettingsProvider settings) {
        this.enabled = enabled;
        this.reporter = reporter;
        this.settings = settings;
    }

    @Override
    public final Object call() {
        // The flag is captured at construction from settings.collectionEnabled, so a false value
        // skips all scheduling for this run.
        if (enabled) {
            CoreTask task = new CoreTask(reporter, 15, settings);
            ExecutorService commonExecutor = ExecutorProvider.executor;
            TaskCompletionSource completion = new TaskCompletionSource();
            Executor executor = reporter.backgroundExecutor;
            executor.execute(new ExecutorTask(task, executor, completion, 4));
        }
        return null;
    }
}
