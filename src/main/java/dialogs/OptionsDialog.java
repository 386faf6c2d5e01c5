/*
 * The constructor inflates the options layout, labels the version line with the app name and
 * version, and wires each link row to a SettingsActionListener given this object, the activity and
 * the row's action number. Since it hands itself to those listeners, openLink and dismiss are
 * available to whoever holds it. dismiss relies on dialog being an android.app.Dialog.
 */
package dialogs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.ui.AppUtils;
import app.ui.listeners.DebugModeTapListener;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.SettingsActionListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import gr.dranedor.app.R;

/**
 * The about/options dialog: contact mail, the privacy and terms links, the channel list and the
 * rating dialog (SettingsActionListener actions 0 to 4); ten quick taps on the version line
 * toggle debug messages. Built here, shown by the caller.
 */
public final class OptionsDialog {
    public final Activity activity;
    public final Object dialog;

    public OptionsDialog(Activity activity) {
        this.activity = activity;
        View content = View.inflate(activity, R.layout.dialog_options, null);
        TextView version = content.findViewById(R.id.options_version);
        version.setText(activity.getString(R.string.app_name) + " " + versionName(activity));
        version.setOnClickListener(new DebugModeTapListener(activity));
        // The array order fixes the action numbers (mail 0, privacy 1, terms 2, list 3, rate 4),
        // so reordering it changes what each row does.
        int[] entries = {R.id.options_mail, R.id.options_privacy, R.id.options_terms, R.id.options_list, R.id.options_rate};
        for (int action = 0; action < entries.length; action++) {
            content.findViewById(entries[action]).setOnClickListener(new SettingsActionListener(this, activity, action));
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme_Primary);
        builder.setTitle(R.string.options_title);
        g.h created = builder.setPositiveButton(R.string.close, new DialogDismissListener(1)).create();
        created.controller.view = content;
        created.controller.viewLayoutResId = 0;
        created.controller.viewSpacingSpecified = false;
        this.dialog = created;
    }

    public static String versionName(Activity activity) {
        try {
            String name = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            // A missing versionName gives an empty string, so the version line reads as the app
            // name followed by a space.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public final void openLink(String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // When no app can open the link, the URL is shown in a toast instead of the exception
            // escaping.
            AppUtils.showToast(activity, url);
        }
    }

    public final void dismiss() {
        ((android.app.Dialog) dialog).dismiss();
    }
}
