// Stand-in for UMP's instance provider (K2.c_2): hands back the object it was built with.
package K2;

public final class c_2 implements S3.Provider {
    public final Object a;

    public c_2(Object instance) {
        this.a = instance;
    }

    @Override
    public Object a_4() {
        return a;
    }
}
