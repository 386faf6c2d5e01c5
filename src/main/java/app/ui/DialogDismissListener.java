/*
 * Dialog button handler that stores a true flag under packageKey and then closes the dialog.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String packageKey;

    public DialogDismissListener(Activity activity, String packageKey) {
        this.activity   = activity;
        this.packageKey = packageKey;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = this.activity.getApplicationContext();
        // Uses the application context, which outlives the activity, when passing the flag to
        // AppUtils.putBoolean.
        AppUtils.putBoolean(context, this.packageKey, true);
        dialog.dismiss();
    }
}
