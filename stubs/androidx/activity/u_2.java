// Stand-in for androidx.activity's OnBackPressedDispatcher (u_2): b = addCallback, c =
// onBackPressed (the latest enabled callback handles it, else the fallback: the activity's own).
package androidx.activity;

import java.util.ArrayList;

public final class u_2 {
    private final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();
    private final Runnable fallback;

    public u_2(Runnable fallback) {
        this.fallback = fallback;
    }

    public void b(OnBackPressedCallback callback) {
        callbacks.add(callback);
    }

    public void c() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            OnBackPressedCallback callback = callbacks.get(i);
            if (callback.isEnabled()) {
                callback.handleOnBackPressed();
                return;
            }
        }
        fallback.run();
    }
}
