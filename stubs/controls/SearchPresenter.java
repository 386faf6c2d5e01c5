// Stand-in for Material's dropdown end icon (controls.SearchPresenter): follows its field's
// focus (SearchFocusListener kind 2); the icon is activated while the dropdown is expanded, and
// toggled marks an expansion the icon itself started.
package controls;

import android.view.View;
import android.widget.AutoCompleteTextView;

public final class SearchPresenter {
    public AutoCompleteTextView field;
    public View icon;
    public boolean focused;
    public boolean expanded;
    public boolean toggled;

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
