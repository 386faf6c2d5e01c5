// Stand-in for the ads SDK's mediation adapter creator (Ca); no adapters here.
package com.google.android.gms.internal.ads;

public final class Ca {
}
