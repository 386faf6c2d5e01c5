/*
 * Two callbacks: one for when the search view shows and one for when it closes.
 */
package app.search.ui;

/**
 * The search view's open and close listener (SimpleSearchView.V).
 */
public interface SearchResultsHolder {
    void onSearchViewShown();

    void onSearchViewClosed();
}
