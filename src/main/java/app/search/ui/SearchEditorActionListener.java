/*
 * Handles the keyboard's editor action for the search field and always returns true, so the action
 * is consumed.
 */
package app.search.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ferfalk.simplesearchview.SimpleSearchView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SimpleSearchView searchView;

    public SearchEditorActionListener(SimpleSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        SimpleSearchView simpleSearchView = this.searchView;
        int i = SimpleSearchView.b0;
        CharSequence text = simpleSearchView.N.getText();
        // Blank or whitespace-only text does nothing. With a target U set the method returns at
        // once; without one it calls a() and clears the field, setting W around the clear so
        // SearchTextWatcher skips that change.
        if (text != null && TextUtils.getTrimmedLength(text) > 0) {
            SearchTarget target = simpleSearchView.U;
            if (target != null) {

                text.toString();
                return true;
            }
            simpleSearchView.a();
            simpleSearchView.W = true;
            simpleSearchView.N.setText((CharSequence) null);
            simpleSearchView.W = false;
        }
        return true;
    }
}
