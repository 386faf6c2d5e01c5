// Stand-in for appcompat's AppCompatImageButton: an image button.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class AppCompatImageButton extends ImageButton {
    /**
     * A plain ImageButton in this stub, without appcompat's background and image tint support.
     */
    public AppCompatImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
