// Stand-in for the ads SDK's client error reporter (Vb): logs what it is given.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class Vb {
    private static final Vb instance = new Vb();

    public static Vb e(Context context) {
        return instance;
    }

    public void b(String where, Throwable error) {
        Log.w("Ads", where, error);
    }
}
