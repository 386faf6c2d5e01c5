// Stand-in for the ads SDK's client utilities holder (e3.d_2): b is the device info helper.
package e3;

public final class d_2 {
    public static final A1.e0_2 b = new A1.e0_2();
}
