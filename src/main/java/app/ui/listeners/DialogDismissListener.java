package app.ui.listeners;

import android.content.DialogInterface;

/**
 * Mode 0 leaves the dialog as it is; any other mode dismisses it.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int mode;

    public DialogDismissListener(int mode) {
        this.mode = mode;
    }

    private final void ignoreClick(DialogInterface dialog, int which) {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any mode other than 0, negative values included, dismisses the dialog whichever button
        // was clicked.
        switch (mode) {
            case 0:
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
