// Stand-in for Play services' ProviderInstaller.installIfNeededAsync task (Y3.b_2). Play
// services' security provider is absent here; the JVM's own providers stay in place, so the
// install counts as done and the listener hears a().
package Y3;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import java.security.Security;

public final class b_2 extends AsyncTask<Void, Void, Integer> {
    private final c_2 listener;

    public b_2(Context context, c_2 listener) {
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // 0 when a TLS provider is available, else 8 (INTERNAL_ERROR).
        return Security.getProviders("SSLContext.TLS") != null ? 0 : 8;
    }

    @Override
    protected void onPostExecute(Integer errorCode) {
        if (errorCode == 0) {
            listener.a();
        } else {
            listener.b(errorCode, (Intent) null);
        }
    }
}
