// Stand-in for Play services' GoogleApiAvailability (A3.e): d = the instance, c = whether
// Play services are usable (0 = SUCCESS). The stand-in cast device and services are always present.
package A3;

import android.content.Context;

public final class e extends f_2 {
    public static final e d = new e();

    /**
     * Always returns 0 (SUCCESS) and ignores both arguments; the real Play services check returns
     * an error code when Play services are missing or out of date.
     */
    public int c(Context context, int minVersion) {
        return 0;
    }
}
