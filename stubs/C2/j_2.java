// Stand-in for UMP's ConsentRequestParameters and its Builder (C2.j_2): D is
// tagForUnderAgeOfConsent.
package C2;

public final class j_2 {
    public boolean D;

    public j_2(int unused) {
    }

    public j_2(j_2 builder) {
        this.D = builder.D;
    }
}
