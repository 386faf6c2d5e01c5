/*
 * Runs when the review-info task completes. A failure only logs its message. On success, the
 * confirmation intent is read from the result bundle and started over the activity.
 */
package review;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The app's review-request listener: with the review info, launches the review flow over
 * the activity; a failed request is only logged.
 */
public final class ReviewFlowListener implements OnCompleteListener {
    public final Activity activity;

    public ReviewFlowListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful()) {
            Log.w("PlayCore", "In-app review unavailable: " + task.getException().getMessage());
            return;
        }
        Bundle info = (Bundle) task.getResult();
        PendingIntent flow = info.getParcelable("confirmation_intent");
        // A no-op review has nothing to show, and a finishing activity cannot host the flow, so
        // both return silently like a missing intent.
        if (info.getBoolean("is_review_no_op") || flow == null || activity.isFinishing()) {
            return;
        }
        try {
            // No fill-in intent and zero flags, so the pending intent is sent exactly as it was
            // built.
            activity.startIntentSender(flow.getIntentSender(), null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            Log.w("PlayCore", "Review flow could not start", e);
        }
    }
}
