// Stand-in for androidx.fragment's FragmentManager (J_2): C = the host activity; attach
// gives a fragment its host, creates its view in a container and reports it created.
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class J_2 {
    public final Activity C;

    public J_2(Activity activity) {
        C = activity;
    }

    public View attach(q_2 fragment, ViewGroup container) {
        fragment.U = this;
        fragment.w(C);
        View view = fragment.y(LayoutInflater.from(C), container);
        if (view != null) {
            fragment.H(view);
        }
        return view;
    }
}
