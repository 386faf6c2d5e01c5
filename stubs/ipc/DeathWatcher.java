// Stand-in for Play Core's binder death recipient: fails the pending tasks of its service binder.
package ipc;

import android.os.IBinder;

import review.ServiceBinder;

public final class DeathWatcher implements IBinder.DeathRecipient {
    public final ServiceBinder owner;

    public DeathWatcher(ServiceBinder owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void binderDied() {
        owner.logger.log("reportBinderDeath");
        owner.getHandler().post(owner::notifyBinderDied);
    }
}
