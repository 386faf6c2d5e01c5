// Stand-in for UMP's consent info request task (S3.X_2). With no consent server, the
// request leaves the stored status as it is, marks a form as available and reports success.
package S3;

import android.app.Activity;

import consent.InfoUpdateListener;
import consentform.FormFailedListener;

public final class X_2 implements Runnable {
    private final c_2 component;
    private final InfoUpdateListener success;

    public X_2(c_2 component, Activity activity, C2.j_2 parameters, InfoUpdateListener success,
            FormFailedListener failure, int kind) {
        this.component = component;
        this.success = success;
    }

    /**
     * This stub never calls the failure listener or sends the parameters, while UMP's request
     * contacts its consent server.
     */
    @Override
    public void run() {
        ((l_2) ((P_2) component.G).a_4()).b.set(new m_2());
        success.onInfoUpdated();
    }
}
