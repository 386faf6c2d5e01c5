// Stand-in for appcompat's AppCompatDelegate (g.o_2): the process-wide night mode (D, set
// with m) applied to every live delegate, and the serial executor C.
package g;

import java.util.ArrayList;

public abstract class o_2 {
    public static final n_2 C = new n_2();

    /** -100 unspecified, -1 follow system, 1 light, 2 dark. */
    public static int D = -100;

    static final ArrayList<o_2> active = new ArrayList<>();

    public static void m(int mode) {
        if (D == mode) {
            return;
        }
        // Any int is stored here, while appcompat's setDefaultNightMode ignores unknown modes.
        D = mode;
        synchronized (active) {
            for (o_2 delegate : new ArrayList<>(active)) {
                delegate.applyDayNight();
            }
        }
    }

    /** Ensures the window decor and the window's action bar. */
    public abstract void C();

    public abstract void applyDayNight();
}
