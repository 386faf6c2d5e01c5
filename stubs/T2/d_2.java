// Stand-in for the ads SDK's AdRequest (T2.d_2), built from its builder.
package T2;

public final class d_2 {
    /**
     * The builder is ignored here; the real AdRequest copies its settings.
     */
    public d_2(Object builder) {
    }
}
