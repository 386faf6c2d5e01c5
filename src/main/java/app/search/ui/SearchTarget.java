package app.search.ui;

/**
 * The search view's query listener (SimpleSearchView.U): told when the query changes, is
 * submitted or cleared; true means the event was handled.
 */
public interface SearchTarget {
    boolean onQueryTextChange(String newText);

    boolean onQueryTextSubmit(String query);

    boolean onQueryTextCleared();
}
