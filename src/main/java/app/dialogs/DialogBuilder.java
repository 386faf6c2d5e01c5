/*
 * Setter calls only fill params; create reads all of them into a fresh AlertDialog.Builder with
 * the stored theme. So the order of the setters does not matter, and create can be called again
 * for another dialog. Text resources are resolved to CharSequences through context.getText as soon
 * as they are set.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert dialog builder: params collects the title, message, buttons and cancelable
 * flag, and create builds the themed dialog from them.
 */
public final class DialogBuilder {
    public final Context context;
    public final int themeResId;
    /**
     * Filled by the setters and only read by create.
     */
    public final Params params = new Params();

    public static final class Params {
        public CharSequence title;
        public CharSequence message;
        /**
         * Defaults to true, so unless it is changed the back key can dismiss the dialog.
         */
        public boolean cancelable = true;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
    }

    public DialogBuilder(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    public DialogBuilder setTitle(int titleRes) {
        params.title = context.getText(titleRes);
        return this;
    }

    /**
     * Calling this again replaces both the earlier text and the earlier listener.
     */
    public DialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        params.positiveText = context.getText(textRes);
        params.positiveListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
        params.negativeText = context.getText(textRes);
        params.negativeListener = listener;
        return this;
    }

    /**
     * The single button of a dialog: its positive button.
     */
    public DialogBuilder setButton(int textRes, DialogInterface.OnClickListener listener) {
        // Shares its slot with setPositiveButton, so a later call to either replaces the other.
        return setPositiveButton(textRes, listener);
    }

    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, themeResId);
        builder.setTitle(params.title);
        builder.setMessage(params.message);
        builder.setCancelable(params.cancelable);
        // A button whose text was never set is left out, so a builder with no button calls gives a
        // dialog without buttons.
        if (params.positiveText != null) {
            builder.setPositiveButton(params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            builder.setNegativeButton(params.negativeText, params.negativeListener);
        }
        return builder.create();
    }
}
