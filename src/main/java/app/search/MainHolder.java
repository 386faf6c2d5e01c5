package app.search;

import app.search.ui.SearchTarget;

/**
 * The main screen's search target: SearchTextWatcher filters the owner's list as the query
 * changes, so the query events themselves are left to the search view (false).
 */
public final class MainHolder implements SearchTarget {
    public final Object owner;
    public final int kind;

    public MainHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextCleared() {
        return false;
    }
}
