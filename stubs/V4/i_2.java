// Stand-in for the update flow's activity-result callback (shrunk V4.i_2, kind 3): a flow that
// did not finish with RESULT_OK is logged.
package V4;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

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
