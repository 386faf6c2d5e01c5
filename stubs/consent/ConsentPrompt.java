// Stand-in for UMP's ConsentForm implementation. No form server here: load reports
// the form loaded on the main thread; show opens a plain dialog and reports its dismissal. The form
// never changes the stored consent status.
package consent;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;

import consentform.FormDismissedListener;
import consentform.FormFailedListener;
import consentform.FormLoadedListener;

public final class ConsentPrompt {
    public ConsentPrompt(Application application) {
    }

    public void load(FormLoadedListener success, FormFailedListener failure) {
        // failure is never called here, whereas UMP's loader can report a load error through it.
        S3.C_2.a.post(() -> success.onFormLoaded(this));
    }

    public void show(Activity activity, FormDismissedListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("Consent form stand-in")
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.setOnDismissListener(d -> listener.onFormDismissed(null));
        dialog.show();
    }
}
