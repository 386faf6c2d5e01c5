// Stand-in for UMP's injected single-instance provider (S3.P_2): builds once, then reuses.
package S3;

public final class P_2 implements Provider {
    private final Provider source;
    private Object instance;

    private P_2(Provider source) {
        this.source = source;
    }

    public static P_2 b(Provider source) {
        return source instanceof P_2 ? (P_2) source : new P_2(source);
    }

    @Override
    public synchronized Object a_4() {
        if (instance == null) {
            instance = source.a_4();
        }
        return instance;
    }
}
