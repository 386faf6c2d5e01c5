/*
 * Answers taps in the main activity's dialogs, chosen by kind. Kind 0 reads the checked row of a
 * theme list, calls o_2.m with -1, 1 or 2, and stores "auto", "light" or "dark" under "theme".
 * Kind 2 saves acceptance of terms and privacy, notifies the activity, creates a TaskExecutor and
 * dismisses the dialog. Kind 1 and every other kind finish the activity.
 */
package app.guide2;

import android.content.DialogInterface;

import app.ui.AppUtils;

import androidx.appcompat.app.AlertDialog;

import app.loaders.TaskExecutor;

import g.o_2;

import gr.dranedor.app.mobile.ui.main.MainActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public DialogClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                mainActivity.getClass();
                AlertDialog appDialog = (AlertDialog) dialogInterface;
                // The list's checked position decides, not the which argument. A position outside
                // 0 to 2, such as -1 with nothing checked, leaves the stored theme and the o_2.m
                // call untouched.
                int checkedItemPosition = appDialog.controller.listView.getCheckedItemPosition();
                if (checkedItemPosition != 0) {
                    if (checkedItemPosition != 1) {
                        if (checkedItemPosition == 2) {
                            o_2.m(2);
                            AppUtils.putString(mainActivity.getApplicationContext(), "theme", "dark");
                            break;
                        }
                    } else {
                        o_2.m(1);
                        AppUtils.putString(mainActivity.getApplicationContext(), "theme", "light");
                        break;
                    }
                } else {
                    o_2.m(-1);
                    AppUtils.putString(mainActivity.getApplicationContext(), "theme", "auto");
                    break;
                }
                break;
            case 1:
                mainActivity.finish();
                break;
            case 2:
                // The acceptance flag is saved before onTermsAccepted and the TaskExecutor run.
                AppUtils.putBoolean(mainActivity.getApplicationContext(), "termsPrivacyAccepted", true);
                mainActivity.onTermsAccepted();
                new TaskExecutor(mainActivity.getApplicationContext(), mainActivity);
                dialogInterface.dismiss();
                break;
            default:
                mainActivity.finish();
                break;
        }
    }
}
