// Stand-in for the Cast framework's Session (u3.g_2): id is the session's id.
package u3;

public abstract class g_2 {
    public final String id;

    protected g_2(String id) {
        this.id = id;
    }
}
