/*
 * Builds the tutorial alert without showing it: the title and text come from resources, and the
 * done button carries the listener that records tutorialSeen, while the caller shows dialog.
 */
package app.tutorial;

import androidx.appcompat.app.AlertDialog;

import app.dialogs.DialogBuilder;
import app.ui.DialogDismissListener;

import gr.dranedor.app.R;
import gr.dranedor.app.mobile.ui.main.MainActivity;

/**
 * The first-run tutorial of the channel list; closing it stores tutorialSeen so it shows no more.
 */
public final class TutorialDialog {
    public final AlertDialog dialog;

    public TutorialDialog(MainActivity activity) {
        DialogBuilder builder = new DialogBuilder(activity, R.style.Theme_DialogRounded_ClickableLinks);
        builder.setTitle(R.string.tutorial_title);
        // getText keeps the resource's styled spans, which a plain getString would drop.
        builder.params.message = activity.getText(R.string.tutorial_text);
        // Not cancelable, so the done button is the way out.
        builder.params.cancelable = false;
        builder.setPositiveButton(R.string.tutorial_done,
                new DialogDismissListener(activity, "tutorialSeen"));
        dialog = builder.create();
    }
}
