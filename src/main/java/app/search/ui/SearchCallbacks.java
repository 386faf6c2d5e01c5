/*
 * Search listener bound to one search view: onEvent ignores every event, and onDismiss forwards to
 * the view's a() method.
 */
package app.search.ui;

import events.SearchEvent;
import events.SearchListener;

import com.ferfalk.simplesearchview.SimpleSearchView;

public final class SearchCallbacks implements SearchListener {

    public final SimpleSearchView searchView;

    public SearchCallbacks(SimpleSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onEvent(SearchEvent e) {
    }

    @Override
    public void onDismiss() {
        this.searchView.a();
    }
}
