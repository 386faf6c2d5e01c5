// Stand-in for Material's clear-text end icon (controls.ListController): the icon shows
// while its field has focus and text; focus changes reach it through SearchFocusListener kind 1.
package controls;

import android.view.View;
import android.widget.EditText;

public final class ListController {
    public EditText field;
    public View icon;

    public boolean shouldShow() {
        return field.hasFocus() && field.length() > 0;
    }

    public void setShown(boolean shown) {
        icon.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
