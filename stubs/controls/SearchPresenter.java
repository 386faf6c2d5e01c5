// Stand-in for Material's dropdown end icon (shrunk controls.SearchPresenter): follows its field's
// focus (SearchFocusListener kind 2); the icon is activated while the dropdown is expanded, and
// toggled marks an expansion the icon itself started.
package controls;

import android.view.View;
import android.widget.AutoCompleteTextView;

import app.search.ui.SearchFocusListener;

public final class SearchPresenter {
    public final AutoCompleteTextView field;
    public final View icon;
    public boolean focused;
    public boolean expanded;
    public boolean toggled;

    public SearchPresenter(AutoCompleteTextView field, View icon) {
        this.field = field;
        this.icon = icon;
        field.setOnFocusChangeListener(new SearchFocusListener(this, 2));
    }

    public void refreshState() {
        icon.setActivated(focused && expanded);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (expanded) {
            field.showDropDown();
        } else {
            field.dismissDropDown();
        }
        refreshState();
    }
}
