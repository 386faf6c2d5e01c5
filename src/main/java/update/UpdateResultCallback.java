/*
 * Logs a warning with the result code whenever an update flow ends with any code other than
 * RESULT_OK; a successful flow leaves no log.
 */
package update;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

/**
 * The app's update-result callback: a flow that did not finish with RESULT_OK is logged.
 */
public final class UpdateResultCallback implements ActivityResultCallback {
    @Override
    public void onActivityResult(int resultCode) {
        if (resultCode != Activity.RESULT_OK) {
            Log.w("PlayCore", "Update flow failed! Result code: " + resultCode);
        }
    }
}
