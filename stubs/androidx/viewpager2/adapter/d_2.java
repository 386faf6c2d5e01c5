// Stand-in for viewpager2's FragmentStateAdapter (adapter.d_2): a = the page count,
// createFragment makes a page's fragment; each page's fragment is made once and kept.
package androidx.viewpager2.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.J_2;
import androidx.fragment.app.q_2;
import androidx.lifecycle.t_2;

public abstract class d_2 {
    public final J_2 fragmentManager;
    public final SparseArray<q_2> fragments = new SparseArray<>();
    public final SparseArray<View> pages = new SparseArray<>();

    /**
     * The lifecycle argument is dropped here, while FragmentStateAdapter uses it to manage its
     * fragments' states.
     */
    public d_2(J_2 fragmentManager, t_2 lifecycle) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int a();

    public abstract q_2 createFragment(int position);

    /** The page's view, its fragment created and attached in container on first use. */
    public View page(ViewGroup container, int position) {
        View page = pages.get(position);
        if (page == null) {
            q_2 fragment = createFragment(position);
            fragments.put(position, fragment);
            page = fragmentManager.attach(fragment, container);
            pages.put(position, page);
        }
        return page;
    }
}
