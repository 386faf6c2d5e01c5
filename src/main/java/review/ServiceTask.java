/*
 * Background task for the review service binding. Kind 0 unbinds a ServiceBinder and fails its
 * pending tasks; any other kind takes a ReviewServiceConnection, unlinks the death recipient and
 * clears the binder. It uses the no-callback constructor, so an exception in doWork is swallowed
 * by CallbackTask.run.
 */
package review;

import service.ReviewServiceConnection;

public final class ServiceTask extends CallbackTask {
  public final Object target;
  public final int kind;

  public ServiceTask(Object target, int kind) {
    super();
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void doWork() {
    switch (this.kind) {
      case 0: {
        ServiceBinder binder = (ServiceBinder) target;
        // Unbinding happens only while a binder is held, but pending tasks are failed either way.
        if (binder.binder != null) {
          Object[] args = new Object[0];
          binder.logger.log("Unbind from service.", args);
          ReviewServiceConnection connection = binder.connection;
          // Unbinds before the fields are cleared, because the call needs the current connection.
          binder.context.unbindService(connection);
          binder.bound      = false;
          binder.binder     = null;
          binder.connection = null;
        }
        binder.notifyBinderDied();
        break;
      }

      default: {
        ReviewServiceConnection connection = (ReviewServiceConnection) target;
        ServiceBinder binder = connection.owner;
        binder.logger.log("unlinkToDeath");
        // binder.binder must still be set here, or asBinder throws NullPointerException; the
        // connection field is left as it is.
        binder.binder.asBinder().unlinkToDeath(binder.deathRecipient, 0);
        binder = connection.owner;
        binder.binder = null;
        binder.bound  = false;
        break;
      }
    }
  }
}
