// Stand-in for UMP's form web-view loader factory (S3.t_2). The stand-in form has no web
// view to load, so nothing is kept.
package S3;

public final class t_2 {
    public t_2(K2.c_2 application, P_2 context, P_2 storage, e settings, s_2 form, P_2 executor) {
    }
}
