// Stand-in for androidx.activity's ActivityResultRegistry: c = register(key, owner, contract,
// callback); each key gets a request code, and the activity's results are dispatched by it.
package androidx.activity.result;

import android.app.Activity;
import android.content.IntentSender;

import androidx.fragment.app.E_2;

import java.util.HashMap;

public final class ActivityResultRegistry {
    private final Activity activity;
    private final HashMap<String, Integer> codes = new HashMap<>();
    private final HashMap<Integer, ActivityResultCallback> callbacks = new HashMap<>();
    /**
     * Codes count up from 0x10000 in this stub; androidx picks random codes at or above that
     * value.
     */
    private int nextCode = 0x10000;

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public ActivityResultLauncher register(String key, Object owner, E_2 contract, ActivityResultCallback callback) {
        Integer code = codes.get(key);
        if (code == null) {
            code = nextCode++;
            codes.put(key, code);
        }
        callbacks.put(code, callback);
        return new ActivityResultLauncher(this, code, contract);
    }

    public void launch(int requestCode, E_2 contract, Object input) throws IntentSender.SendIntentException {
        activity.startIntentSenderForResult((IntentSender) input, requestCode, null, 0, 0, 0);
    }

    /** True when requestCode belongs to a registration, whose callback then gets the result. */
    public boolean dispatchResult(int requestCode, int resultCode) {
        ActivityResultCallback callback = callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        callback.onActivityResult(resultCode);
        return true;
    }
}
