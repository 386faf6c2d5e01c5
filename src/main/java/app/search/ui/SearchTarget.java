package app.search.ui;

/**
 * The search view's query listener (SimpleSearchView.U).
 */
public interface SearchTarget {
}
