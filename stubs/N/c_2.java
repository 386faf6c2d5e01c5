// Stand-in for androidx.core's ActionProvider (N.c_2): makes a menu item's action view.
package N;

import android.content.Context;

public abstract class c_2 extends android.view.ActionProvider {
    public c_2(Context context) {
        super(context);
    }
}
