// Stand-in for appcompat's AlertController.AlertParams (g.d_2): a = context, f = message,
// k = cancelable, m = items, o = item click listener, r = checked item, q = single choice;
// apply puts them on a dialog.
package g;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

public final class d_2 {
    public final Context a;
    public CharSequence title;
    public CharSequence f;
    public boolean k = true;
    public CharSequence[] m;
    public DialogInterface.OnClickListener o;
    public boolean q;
    public int r = -1;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public d_2(Context context) {
        a = context;
    }

    /**
     * Only the title, message, cancelable flag, positive and negative buttons, and a plain or
     * single-choice list are applied. An icon, a neutral button, multi-choice items and a custom
     * view, all of which appcompat's params carry, have no fields here.
     */
    public void apply(AlertDialog dialog) {
        dialog.setTitle(title);
        dialog.setMessage(f);
        dialog.setCancelable(k);
        if (positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        }
        if (m != null) {
            ListView list = new ListView(dialog.getContext());
            int row = q ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1;
            list.setAdapter(new ArrayAdapter<>(dialog.getContext(), row, m));
            if (q) {
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                if (r >= 0) {
                    list.setItemChecked(r, true);
                }
            }
            // A single-choice click only checks the row; a plain item click also closes.
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (o != null) {
                    o.onClick(dialog, position);
                }
                if (!q) {
                    dialog.dismiss();
                }
            });
            dialog.controller.listView = list;
        }
    }
}
