// Stand-in for the ads SDK's client utility (A1.e0_2), held by the ads client API.
package A1;

public final class e0_2 {
}
