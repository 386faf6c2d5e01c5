// Stand-in for UMP's delegating provider (S3.s_2). Built with an application holder it
// provides that application; built empty it forwards to D, which may be set once.
package S3;

public final class s_2 implements Provider {
    public Provider D;

    public s_2() {
    }

    public s_2(K2.c_2 applicationHolder) {
        this.D = applicationHolder;
    }

    @Override
    public Object a_4() {
        if (D == null) {
            throw new IllegalStateException();
        }
        return D.a_4();
    }
}
