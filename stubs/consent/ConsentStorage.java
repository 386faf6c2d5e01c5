// Stand-in for UMP's consent storage. No consent service answers here: the status is what a test's
// own setConsentStatus call stored (0 unknown, 1 not required, 2 required, 3 obtained), else 0.
package consent;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentStorage {
    public static final String FILE = "consent_standin";
    public final SharedPreferences prefs;

    public ConsentStorage(Context context) {
        this.prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void setConsentStatus(Context context, int status) {
        // UMP has no such setter; there only the consent request sets the status.
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putInt("consent_status", status).commit();
    }
}
