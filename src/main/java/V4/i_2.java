package V4;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

/**
 * The app's update-result callback (kind 3): a flow that did not finish with RESULT_OK is logged.
 */
public final class i_2 implements androidx.activity.result.ActivityResultCallback {
    public i_2(int kind) {
    }

    @Override
    public void onActivityResult(int resultCode) {
        if (resultCode != Activity.RESULT_OK) {
            Log.w("PlayCore", "Update flow failed! Result code: " + resultCode);
        }
    }
}
