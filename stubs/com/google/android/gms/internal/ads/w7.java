// Stand-in for the ads SDK's flag table (w7). S9: initialize off the calling thread.
// The flags keep their defaults; instances read a flag's value.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class w7 {
    public static final t7 S9 = new t7(Boolean.FALSE);

    public static void a(Context context) {
        // No flag service here: the defaults stand, so there is nothing to load.
    }

    public Object a(t7 flag) {
        return flag.a;
    }
}
