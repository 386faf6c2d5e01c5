// Stand-in for androidx.activity's ActivityResultLauncher (result.c_2): a = launch.
package androidx.activity.result;

import android.content.IntentSender;

import androidx.fragment.app.E_2;

public final class c_2 {
    public final ActivityResultRegistry registry;
    public final int requestCode;
    public final E_2 contract;

    public c_2(ActivityResultRegistry registry, int requestCode, E_2 contract) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.contract = contract;
    }

    public void a(Object input) throws IntentSender.SendIntentException {
        registry.launch(requestCode, contract, input);
    }
}
