// Stand-in for the Cast framework's SessionManagerListener (u3.i_2): a ending, b start failed,
// c ended, d resume failed, e suspended, f resuming, g started, h starting, i resumed.
package u3;

public interface i_2 {
    void a(g_2 session);

    void b(g_2 session, int error);

    void c(g_2 session, int error);

    void d(g_2 session, int error);

    void e(g_2 session, int reason);

    void f(g_2 session, String sessionId);

    void g(g_2 session, String sessionId);

    void h(g_2 session);

    void i(g_2 session, boolean wasSuspended);
}
