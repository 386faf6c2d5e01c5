// Stand-in for appcompat's ActionBar (a.a_2): A = onDestroy, L = show.
package a;

public abstract class a_2 {
    public abstract void A();

    public abstract void L();
}
