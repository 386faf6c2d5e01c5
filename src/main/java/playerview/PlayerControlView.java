/*
 * A FrameLayout whose show and hide only toggle visibility. It uses GONE rather than INVISIBLE, so
 * the hidden controller takes no layout space.
 */
package playerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The player's controller: the bar of buttons and times laid out in it, shown and hidden as one.
 */
public class PlayerControlView extends FrameLayout {

    public PlayerControlView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
