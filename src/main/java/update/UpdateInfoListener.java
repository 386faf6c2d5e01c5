/*
 * Takes the result of an update check as a Bundle. When it reports UPDATE_AVAILABLE with a
 * blocking intent and the activity is not finishing, it hands that intent's sender to the
 * ActivityResultLauncher held in launcher.D.
 */
package update;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The app's update-info listener (MainActivity's update check): when Play reports an update
 * with an immediate flow, starts that flow through the activity's result launcher.
 */
public final class UpdateInfoListener implements OnSuccessListener {
    public static final int UPDATE_AVAILABLE = 2;

    public final W3.a_2 launcher;
    public final Activity activity;

    public UpdateInfoListener(W3.a_2 launcher, Activity activity) {
        this.launcher = launcher;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        Bundle info = (Bundle) result;
        PendingIntent flow = info.getParcelable("blocking.intent");
        // Any missing piece ends the check quietly: another availability value, no intent or a
        // finishing activity means no flow is launched.
        if (info.getInt("update.availability") != UPDATE_AVAILABLE || flow == null || activity.isFinishing()) {
            return;
        }
        try {
            ((ActivityResultLauncher) launcher.D).launch(flow.getIntentSender());
        } catch (IntentSender.SendIntentException ex) {
            // A sender that can no longer be used is only logged, and nothing retries the launch.
            Log.w("PlayCore", "Update flow could not start", ex);
        }
    }
}
