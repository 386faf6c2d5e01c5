// Stand-in for constraintlayout's ConstraintLayout: lays its children out as a frame (the app's
// rows hold one child); setConstraintSet keeps the set applied on the next layout, null for none.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import constraints.ConstraintEditor;

public class ConstraintLayout extends FrameLayout {
    public ConstraintEditor constraintSet;

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConstraintSet(ConstraintEditor set) {
        constraintSet = set;
        requestLayout();
    }
}
