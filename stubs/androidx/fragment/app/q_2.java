// Stand-in for androidx.fragment's Fragment (q_2): H_2 = arguments, U = the fragment manager
// that hosts it; w = onAttach, y = onCreateView, H = onViewCreated, h = requireContext.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class q_2 {
    public Bundle H_2;
    public J_2 U;
    public Context context;

    public void setArguments(Bundle args) {
        H_2 = args;
    }

    public void w(Context context) {
        this.context = context;
    }

    public View y(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void H(View view) {
    }

    public final Context h() {
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }
}
