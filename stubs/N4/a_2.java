// Stand-in for Play Core's ReviewErrorCode tables (N4.a_2): a = code -> description,
// b = code -> the constant's name used as the documentation anchor.
package N4;

import java.util.HashMap;

public final class a_2 {
    public static final HashMap a = new HashMap();
    public static final HashMap b = new HashMap();

    static {
        a.put(-1, "The Play Store app is either not installed or not the official version.");
        a.put(-2, "The review request was invalid.");
        a.put(-100, "Internal error in the review service; retry later.");
        b.put(-1, "PLAY_STORE_NOT_FOUND");
        b.put(-2, "INVALID_REQUEST");
        b.put(-100, "INTERNAL_ERROR");
    }
}
