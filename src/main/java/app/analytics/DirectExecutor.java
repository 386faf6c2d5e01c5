package app.analytics;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
   public final int mode;

   public DirectExecutor(int mode) {
      this.mode = mode;
   }

   @Override
   public final void execute(Runnable runnable) {
      switch(this.mode) {
      case 0:
         runnable.run();
         break;
      case 1:
         runnable.run();
         break;
      default:
         // any other mode runs the task on a new thread
         (new Thread(runnable)).start();
      }

   }
}
