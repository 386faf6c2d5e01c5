// Stand-in for a multi-role callback class (B0.a_2); kind 18 is the grid's span lookup.
package B0;

public final class a_2 {
    public a_2(int kind) {
    }
}
