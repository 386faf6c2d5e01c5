// Stand-in for the ads SDK's client singletons (a3.r_2): d.c reads the ad flags.
package a3;

import com.google.android.gms.internal.ads.w7;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final w7 c = new w7();
}
