// Stand-in for constraintlayout's ConstraintSet (as constraints.ConstraintEditor): records
// a vertical alignment per child id and applies it to the children's layout params.
package constraints;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class ConstraintEditor {
    public final SparseIntArray verticalGravity = new SparseIntArray();

    /**
     * The body is empty, so nothing is copied from layout, unlike ConstraintSet, which clones
     * every child's constraints.
     */
    public void copyFrom(ViewGroup layout) {
    }

    public void alignTop(int viewId) {
        verticalGravity.put(viewId, Gravity.TOP);
    }

    public void alignCenter(int viewId) {
        verticalGravity.put(viewId, Gravity.CENTER_VERTICAL);
    }

    public void applyTo(ViewGroup layout) {
        for (int i = 0; i < verticalGravity.size(); i++) {
            View child = layout.findViewById(verticalGravity.keyAt(i));
            if (child == null) {
                continue;
            }
            ViewGroup.LayoutParams params = child.getLayoutParams();
            int gravity = verticalGravity.valueAt(i);
            // Children whose params are neither kind are left as they are.
            if (params instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) params).gravity = gravity;
            } else if (params instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) params).gravity = gravity;
            }
            child.setLayoutParams(params);
        }
    }
}
