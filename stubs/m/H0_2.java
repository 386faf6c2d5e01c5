// Stand-in for a holder class (m.H0_2) the cast context keeps its reason-code map in:
// D = the value once loaded.
package m;

public final class H0_2 {
    public Object D;
}
