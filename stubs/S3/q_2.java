// Stand-in for UMP's form-to-web-view bridge (S3.q_2); the stand-in form needs no bridge.
package S3;

public final class q_2 {
    public q_2(P_2 context, t_2 loaderFactory) {
    }
}
