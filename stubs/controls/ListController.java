// Stand-in for Material's clear-text end icon (shrunk controls.ListController): the icon shows
// while its field has focus and text; focus changes reach it through SearchFocusListener kind 1.
package controls;

import android.view.View;
import android.widget.EditText;

import app.search.ui.SearchFocusListener;

public final class ListController {
    public final EditText field;
    public final View icon;

    public ListController(EditText field, View icon) {
        this.field = field;
        this.icon = icon;
        field.setOnFocusChangeListener(new SearchFocusListener(this, 1));
        setShown(shouldShow());
    }

    public boolean shouldShow() {
        return field.hasFocus() && field.length() > 0;
    }

    public void setShown(boolean shown) {
        icon.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
