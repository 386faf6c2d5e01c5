// Stand-in for UMP's consent form factory (S3.d_2): a is the consent component.
package S3;

public final class d_2 {
    public final c_2 a;

    public d_2(c_2 component) {
        this.a = component;
    }
}
