// Stand-in for Material's MaterialAlertDialogBuilder (o4.b_2): c = setTitle, b =
// setPositiveButton, a = setNegativeButton (text resources); a (field) = the parameters.
package o4;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class b_2 extends AlertDialog.Builder {
    public b_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    public b_2 c(int titleRes) {
        a.title = a.a.getText(titleRes);
        return this;
    }

    public b_2 b(int textRes, DialogInterface.OnClickListener listener) {
        a.positiveText = a.a.getText(textRes);
        a.positiveListener = listener;
        return this;
    }

    public b_2 a(int textRes, DialogInterface.OnClickListener listener) {
        a.negativeText = a.a.getText(textRes);
        a.negativeListener = listener;
        return this;
    }

    @Override
    public g.h create() {
        g.h dialog = new g.h(a.a, themeResId);
        a.apply(dialog);
        return dialog;
    }
}
