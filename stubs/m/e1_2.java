// Stand-in for appcompat's VectorEnabledTintResources (m.e1_2): a = the highest SDK level
// that needs vector drawables inflated through it.
package m;

public final class e1_2 {
    public static int a = 20;
}
