/*
 * Background task tied to one search view; the constructor passes 3 to the base task and stores a
 * mode that run switches on, with mode 0 and every other mode each reading the view's V holder.
 */
package app.search.ui;

import com.ferfalk.simplesearchview.SimpleSearchView;

import tasks.BackgroundTask;

public final class SearchViewTask extends BackgroundTask {

    public final int mode;
    public final SimpleSearchView searchView;

    public SearchViewTask(final SimpleSearchView searchView, int mode) {
        super(3);
        this.mode = mode;
        this.searchView = searchView;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                SearchResultsHolder searchResultsHolder = searchView.V;
                return;
            default:
                SearchResultsHolder searchResultsHolder2 = searchView.V;
        }
    }
}
