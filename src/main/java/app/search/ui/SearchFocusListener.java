/*
 * Focus listener serving three kinds of object, chosen by type: a SimpleSearchView for 0, a
 * ListController for 1, and a SearchPresenter for any other value. target has to match type,
 * because each branch casts it and would throw ClassCastException otherwise.
 */
package app.search.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ferfalk.simplesearchview.SimpleSearchView;

import controls.ListController;
import controls.SearchPresenter;

public final class SearchFocusListener implements View.OnFocusChangeListener {

    public final int type;
    public final Object target;

    public SearchFocusListener(final Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        final Object root = target;
        switch (type) {
            case 0:
                SimpleSearchView simpleSearchView = (SimpleSearchView) root;
                if (hasFocus) {
                    // On gaining focus, focus moves to the N view and the soft keyboard is
                    // requested for it; losing focus does nothing more in this branch.
                    View mSearchTextView = simpleSearchView.N;
                    mSearchTextView.requestFocus();
                    InputMethodManager imm = (InputMethodManager) mSearchTextView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) imm.showSoftInput(mSearchTextView, 2);
                    return;
                }
                int i = SimpleSearchView.b0;
                return;
            case 1:
                ListController listController = (ListController) root;
                // Visibility is recomputed on every focus change, whether focus is gained or lost.
                listController.setShown(listController.shouldShow());
                return;
            default:
                SearchPresenter searchPresenter = (SearchPresenter) root;
                // The flag is stored before refreshState so the refresh sees the new focus; losing
                // focus also collapses the presenter and clears toggled.
                searchPresenter.focused = hasFocus;
                searchPresenter.refreshState();
                if (!hasFocus) {
                    searchPresenter.setExpanded(false);
                    searchPresenter.toggled = false;
                }
        }
    }
}
