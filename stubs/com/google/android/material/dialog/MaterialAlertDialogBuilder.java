// Stand-in for Material's MaterialAlertDialogBuilder, with text resources; a (field) = the
// parameters.
package com.google.android.material.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    public MaterialAlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    public MaterialAlertDialogBuilder setTitle(int titleRes) {
        a.title = a.a.getText(titleRes);
        return this;
    }

    public MaterialAlertDialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        a.positiveText = a.a.getText(textRes);
        a.positiveListener = listener;
        return this;
    }

    public MaterialAlertDialogBuilder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
        a.negativeText = a.a.getText(textRes);
        a.negativeListener = listener;
        return this;
    }

    @Override
    public g.h create() {
        // Unlike Material's builder, this stub sets no shaped, inset background on the dialog's
        // window.
        g.h dialog = new g.h(a.a, themeResId);
        a.apply(dialog);
        return dialog;
    }
}
