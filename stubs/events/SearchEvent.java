// Stand-in for the search view's dismissal event (events.SearchEvent): its kind and the
// query at that moment.
package events;

public final class SearchEvent {
    public static final int BACK = 0;

    public SearchEvent(int kind, CharSequence query) {
    }
}
