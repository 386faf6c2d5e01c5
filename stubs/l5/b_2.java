// Stand-in for UMP's consent form provider (l5.b_2, kind 3): builds the form.
package l5;

import android.app.Application;

import consent.ConsentPrompt;

public final class b_2 implements S3.Provider {
    private final K2.c_2 application;

    public b_2(K2.c_2 application, S3.P_2 handler, S3.P_2 context, S3.P_2 executor, K2.c_2 source,
            S3.q_2 bridge, int kind) {
        this.application = application;
    }

    @Override
    public Object a_4() {
        return new ConsentPrompt((Application) application.a_4());
    }
}
