package review;

import tasks.TaskCompletion;

public abstract class CallbackTask implements Runnable {
  public final TaskCompletion callback;

  public CallbackTask() {
    this.callback = null;
  }

  public CallbackTask(TaskCompletion callback) {
    this.callback = callback;
  }

  public abstract void doWork();

  @Override
  public final void run() {
    try {
      this.doWork();
    } catch (Exception e) {
      TaskCompletion callback = this.callback;
      if (callback != null) {
        callback.setException(e);
        return;
      }
    }

    return;
  }
}
