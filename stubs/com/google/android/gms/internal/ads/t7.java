// Stand-in for an ads SDK flag (t7) with its default value.
package com.google.android.gms.internal.ads;

public final class t7 {
    public final Object a;

    public t7(Object defaultValue) {
        this.a = defaultValue;
    }
}
