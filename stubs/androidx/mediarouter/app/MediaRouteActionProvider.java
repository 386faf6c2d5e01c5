// Stand-in for androidx.mediarouter's MediaRouteActionProvider: the route menu item's provider;
// e = the button it made for the item.
package androidx.mediarouter.app;

import android.content.Context;
import android.view.View;

public class MediaRouteActionProvider extends N.c_2 {
    public MediaRouteButton e;
    private final Context context;

    public MediaRouteActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateActionView() {
        // No route selector is set on the button in this stub, unlike mediarouter.
        e = new MediaRouteButton(context);
        return e;
    }
}
