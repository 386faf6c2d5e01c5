/*
 * Runnable base that runs doWork and passes any Exception it throws to the TaskCompletionSource
 * given at construction.
 */
package review;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class CallbackTask implements Runnable {
  public final TaskCompletionSource callback;

  public CallbackTask() {
    this.callback = null;
  }

  public CallbackTask(TaskCompletionSource callback) {
    this.callback = callback;
  }

  public abstract void doWork();

  @Override
  public final void run() {
    try {
      this.doWork();
    } catch (Exception e) {
      TaskCompletionSource callback = this.callback;
      // Without a callback the exception is swallowed; Errors are not caught and still propagate.
      if (callback != null) {
        callback.setException(e);
        return;
      }
    }

    return;
  }
}
