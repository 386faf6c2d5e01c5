// Stand-in for a shrunk multi-role callback class (B0.a_2); kind 18 is the grid's span lookup,
// where every tile takes one column.
package B0;

public final class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    public int getSpanSize(int position) {
        return 1;
    }
}
