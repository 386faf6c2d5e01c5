// Stand-in for the search view's dismissal listener (events.SearchListener): onEvent gets
// what happened, onDismiss asks for the search to close.
package events;

public interface SearchListener {
    void onEvent(SearchEvent event);

    void onDismiss();
}
