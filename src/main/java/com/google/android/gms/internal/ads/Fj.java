/*
 * Holds two untyped slots, D and E, whose meaning depends on which constructor was used, and
 * callers cast them back to the types it stored. Only the activity form builds anything: it
 * creates the loading dialog at once. dismiss assumes that form, casting D to a dialog and E to an
 * activity.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A pair of objects held for the app under one name. Its uses:
 * - Fj(activity): the loading dialog shown while a stream resolves (D) and its activity (E);
 * - Fj(context, activity): the certificate sync's context (D) and the main activity (E);
 * - Fj(service): the in-app review manager over its review service (D);
 * - Fj(kind): a registration record whose fields the caller fills.
 */
public final class Fj {
    public Object D;
    public Object E;

    public Fj(int kind) {
    }

    public Fj(Activity activity) {
        this.E = activity;
        this.D = createLoadingDialog(activity);
    }

    public Fj(Context context, Activity activity) {
        this.D = context;
        this.E = activity;
    }

    /**
     * A one-argument call whose static type is Activity binds to the Activity constructor; any
     * other single object, a Context included, lands here.
     */
    public Fj(Object service) {
        this.D = service;
    }

    // A spinner on a transparent, undimmed window that the user cannot dismiss.
    private static Dialog createLoadingDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        // Must come before setContentView, because Android rejects feature requests once content
        // has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        return dialog;
    }

    /** Hides the loading dialog if it is showing and its activity is still alive. */
    public void dismiss() {
        Dialog dialog = (Dialog) D;
        Activity activity = (Activity) E;
        if (dialog.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }
}
