/*
 * Builds the dialog but does not show it; the caller shows dialog. The send button opens the
 * store's details page for this package. Later only dismisses.
 */
package rating;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import app.ui.AppUtils;

import gr.dranedor.app.R;

/**
 * Asks for a star rating; sending it opens the app's store page.
 */
public final class RatingDialog {
    public final Activity activity;
    public final RatingBar ratingBar;
    public final AlertDialog dialog;

    public RatingDialog(Activity activity) {
        this.activity = activity;
        View content = View.inflate(activity, R.layout.dialog_rating, null);
        this.ratingBar = content.findViewById(R.id.rating_bar);
        this.dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.rating_title)
                .setView(content)
                .setPositiveButton(R.string.rating_send, (d, which) -> send())
                .setNegativeButton(R.string.rating_later, (d, which) -> d.dismiss())
                .create();
    }

    /** Opens the app's store page, where the stars can be given. */
    public final void send() {
        // Built from the package name at run time, so it points at whichever package is running.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app on the device handles the store link, a thank-you toast is shown in
            // place of an error.
            AppUtils.showToast(activity, activity.getString(R.string.rating_thanks));
        }
    }
}
