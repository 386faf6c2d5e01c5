/*
 * Keeps owner as given; kind is not stored, and the class adds nothing to SearchTarget.
 */
package app.search;

import app.search.ui.SearchTarget;

/**
 * The main screen's search target: SearchTextWatcher filters the owner's list as the query
 * changes.
 */
public final class MainHolder implements SearchTarget {
    public final Object owner;

    public MainHolder(Object owner, int kind) {
        this.owner = owner;
    }
}
