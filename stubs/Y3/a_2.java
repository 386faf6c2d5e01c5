// Stand-in for Play services' ProviderInstaller (Y3.a_2): a = the availability checker.
package Y3;

import A3.f_2;

public final class a_2 {
    public static final f_2 a = new f_2();
}
