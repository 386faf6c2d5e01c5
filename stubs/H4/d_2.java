// Stand-in for Play Core's app-update component (H4.d_2): D provides the update manager.
package H4;

public final class d_2 {
    public final f_2 D;

    public d_2(f_2 module) {
        this.D = module;
    }
}
