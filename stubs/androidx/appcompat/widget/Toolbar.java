// Stand-in for appcompat's Toolbar: the framework toolbar, plus the back-invoked-callback switch.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing in this stub; appcompat's toggles a back-invoked callback.
     */
    public void setBackInvokedCallbackEnabled(boolean enabled) {
    }
}
