// Stand-in for appcompat's AlertDialog as the code names it (g.h).
package g;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class h extends AlertDialog {
    public h(Context context, int themeResId) {
        super(context, themeResId);
    }
}
