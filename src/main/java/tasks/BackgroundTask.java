/*
 * Two ways to use the class. A subclass overrides doInBackground and onPostExecute, then calls
 * execute with its parameter. Otherwise a Runnable passed to the third constructor runs as the
 * background work. Either way, run executes on a pool thread at the chosen priority and then posts
 * exactly one of onPostExecute or onError to the main looper.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's background task: execute(param) runs doInBackground on a worker thread, then hands
 * its result to onPostExecute, or its exception to onError, on the main thread.
 */
public class BackgroundTask implements Runnable {
    /**
     * A cached pool: idle threads are reused, and new ones are created on demand with no upper
     * limit.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Work run in the background in place of doInBackground, or null.
     */
    public final Runnable work;
    /**
     * Priority of the worker thread while the task runs.
     */
    public final int priority;
    private Object param;

    public BackgroundTask() {
        this(Thread.NORM_PRIORITY);
    }

    public BackgroundTask(int priority) {
        this.work = null;
        this.priority = priority;
    }

    /**
     * Runs work in the background at once.
     */
    public BackgroundTask(Runnable work) {
        this.work = work;
        this.priority = Thread.NORM_PRIORITY;
        // Starts at once from the constructor with a null param, so no execute call is needed.
        executor.execute(this);
    }

    public final void execute(Object param) {
        this.param = param;
        executor.execute(this);
    }

    @Override
    public void run() {
        Thread thread = Thread.currentThread();
        thread.setPriority(priority);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try {
            Object result = doInBackground(param);
            // Both the result and the exception are delivered on the main thread, never on the
            // worker.
            mainHandler.post(() -> onPostExecute(result));
        } catch (Exception exception) {
            mainHandler.post(() -> onError(exception));
        } finally {
            // Pool threads are reused, so the priority is reset for the next task that runs on
            // this thread.
            thread.setPriority(Thread.NORM_PRIORITY);
        }
    }

    public Object doInBackground(Object param) throws Exception {
        if (work != null) {
            work.run();
        }
        return null;
    }

    /**
     * Receives doInBackground's result on the main thread; tasks with a result override it.
     */
    public void onPostExecute(Object result) {
    }

    public void onError(Exception exception) {
        Log.e("BackgroundTask", "Background work failed", exception);
    }
}
