// Stand-in for androidx.core's SupportMenuItem (G.a_2): b = getSupportActionProvider.
package G;

import android.view.MenuItem;

public interface a_2 extends MenuItem {
    N.c_2 b();
}
