// Stand-in for Play services' GoogleApiAvailabilityLight (A3.f_2): a = the client library's
// version code.
package A3;

public class f_2 {
    public static final int a = 12451000;
}
