// Stand-in for Play Core's update-flow launcher holder (W3.a_2, kind 7): D = the activity
// result launcher the update flow starts through.
package W3;

public final class a_2 {
    public Object D;

    public a_2(int kind, boolean started) {
    }
}
