// Stand-in for Play services' com.google.android.gms.cast.CastDevice (F = friendly name).
package com.google.android.gms.cast;

public final class CastDevice {
    public final String F;

    public CastDevice(String friendlyName) {
        this.F = friendlyName;
    }
}
