// Stand-in for UMP's consent form loader (S3.l_2): a is the form factory provider, b the
// form source the last consent info request left.
package S3;

import java.util.concurrent.atomic.AtomicReference;

public final class l_2 {
    public final P_2 a;
    public final AtomicReference<m_2> b = new AtomicReference<>();

    public l_2(P_2 formFactory) {
        this.a = formFactory;
    }
}
