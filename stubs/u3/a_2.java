// Stand-in for the Cast framework's CastButtonFactory (u3.a_2): a = sets up the menu's route
// item (id media_route_menu_item) and returns it. A framework menu item gets the route button as its
// action view and is handed back as a support item whose provider (b()) made that button.
package u3;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.mediarouter.app.MediaRouteActionProvider;

import java.lang.reflect.Proxy;

public final class a_2 {
    public static MenuItem a(Context context, Menu menu) {
        int id = context.getResources().getIdentifier("media_route_menu_item", "id", context.getPackageName());
        MenuItem item = id == 0 ? null : menu.findItem(id);
        if (item == null) {
            throw new IllegalArgumentException("menu doesn't contain a menu item whose ID is media_route_menu_item.");
        }
        if (item instanceof G.a_2) return item;
        // No route selector is set on this provider, unlike CastButtonFactory, which gives it the
        // CastContext's merged selector.
        MediaRouteActionProvider provider = new MediaRouteActionProvider(context);
        item.setActionView(provider.onCreateActionView());
        return (MenuItem) Proxy.newProxyInstance(a_2.class.getClassLoader(), new Class<?>[]{G.a_2.class},
                (proxy, method, args) -> method.getDeclaringClass() == G.a_2.class && method.getName().equals("b")
                        ? provider : method.invoke(item, args));
    }
}
