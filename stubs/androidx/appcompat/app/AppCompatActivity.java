// Stand-in for appcompat's AppCompatActivity with its FragmentActivity and ComponentActivity
// parts.
package androidx.appcompat.app;

import android.content.Intent;
import android.os.Bundle;
import android.app.Activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.J_2;
import androidx.lifecycle.t_2;

import g.A_2;
import g.I_2;
import g.o_2;

import java.util.concurrent.atomic.AtomicInteger;

public class AppCompatActivity extends Activity {
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();
    private final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry(this);
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(this::finishAfterBack);
    private final J_2 fragmentManager = new J_2(this);
    private final t_2 lifecycle = new t_2();
    private A_2 delegate;

    public o_2 getDelegate() {
        if (delegate == null) {
            delegate = new A_2(this);
        }
        return delegate;
    }

    public ActionBar getSupportActionBar() {
        getDelegate().C();
        return delegate.Q;
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    public ActivityResultRegistry getActivityResultRegistry() {
        return activityResultRegistry;
    }

    public J_2 getSupportFragmentManager() {
        return fragmentManager;
    }

    public t_2 getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getDelegate();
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
        backDispatcher.onBackPressed();
    }

    private void finishAfterBack() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code reaches the registry in this stub; androidx also passes it the data
        // Intent.
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
