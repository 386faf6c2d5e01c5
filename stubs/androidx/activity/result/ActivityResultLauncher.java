// Stand-in for androidx.activity's ActivityResultLauncher.
package androidx.activity.result;

import android.content.IntentSender;

import androidx.fragment.app.E_2;

public final class ActivityResultLauncher {
    public final ActivityResultRegistry registry;
    public final int requestCode;
    public final E_2 contract;

    public ActivityResultLauncher(ActivityResultRegistry registry, int requestCode, E_2 contract) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.contract = contract;
    }

    /**
     * Declares SendIntentException in this stub; androidx's launch declares no checked exception.
     */
    public void launch(Object input) throws IntentSender.SendIntentException {
        registry.launch(requestCode, contract, input);
    }
}
