// Stand-in for mediarouter's styleable ids (z1.a_2): a = the MediaRouteButton attributes.
package z1;

import gr.dranedor.app.R;

public final class a_2 {
    public static final int[] a = R.styleable.MediaRouteButton;
}
