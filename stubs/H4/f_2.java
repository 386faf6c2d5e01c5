// Stand-in for Play Core's app-update module (H4.f_2, kind 0): provides the one update
// manager of the application.
package H4;

import android.content.Context;

public final class f_2 {
    public final Context context;
    private e manager;

    public f_2(Context context, int kind) {
        this.context = context;
    }

    public synchronized e a_4() {
        if (manager == null) {
            manager = new e(new j_2(context), context);
        }
        return manager;
    }
}
