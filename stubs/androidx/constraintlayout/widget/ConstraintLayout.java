// Stand-in for constraintlayout's ConstraintLayout: lays its children out as a frame (the app's
// rows hold one child); setConstraintSet (only ever null) just lays them out again.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import constraints.ConstraintEditor;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConstraintSet(ConstraintEditor set) {
        requestLayout();
    }
}
