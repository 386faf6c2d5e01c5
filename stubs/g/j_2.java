// Stand-in for appcompat's AppCompatActivity (g.j_2) with its FragmentActivity and
// ComponentActivity parts: F = delegate, G = support action bar, z = back dispatcher, L = request
// counter, M = activity-result registry.
package g;

import android.content.Intent;
import android.os.Bundle;
import android.app.Activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.u_2;
import androidx.fragment.app.J_2;
import androidx.lifecycle.t_2;

import java.util.concurrent.atomic.AtomicInteger;

public class j_2 extends Activity {
    public final AtomicInteger L = new AtomicInteger();
    public final ActivityResultRegistry M = new ActivityResultRegistry(this);
    private final u_2 backDispatcher = new u_2(this::finishAfterBack);
    private final J_2 fragmentManager = new J_2(this);
    private final t_2 lifecycle = new t_2();
    private A_2 delegate;

    public o_2 F() {
        if (delegate == null) {
            delegate = new A_2(this);
        }
        return delegate;
    }

    public a.a_2 G() {
        F().C();
        return delegate.Q;
    }

    public u_2 z() {
        return backDispatcher;
    }

    public J_2 getSupportFragmentManager() {
        return fragmentManager;
    }

    public t_2 getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        F();
        delegate.applyDayNight();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (delegate != null) {
            delegate.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void invalidateOptionsMenu() {
        if (delegate != null && delegate.Q instanceof I_2) {
            delegate.b();
        } else {
            super.invalidateOptionsMenu();
        }
    }

    @Override
    public void onBackPressed() {
        backDispatcher.c();
    }

    private void finishAfterBack() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!M.dispatchResult(requestCode, resultCode)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
