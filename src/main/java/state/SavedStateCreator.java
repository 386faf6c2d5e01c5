/*
 * Rebuilds a SearchViewSavedState from a parcel.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;

import app.search.ui.SearchViewSavedState;

/**
 * The creator of the first commit's SearchViewSavedState (kind 7): reads back the query, whether
 * the search was open, its visibility, hint and focus.
 */
public final class SavedStateCreator implements Parcelable.Creator<SearchViewSavedState> {
    public SavedStateCreator(int kind) {
    }

    @Override
    public SearchViewSavedState createFromParcel(Parcel in) {
        SearchViewSavedState state = new SearchViewSavedState(in);
        // The reads must follow the order in which the fields were written. Booleans travel as
        // ints, with 1 meaning true.
        state.query = in.readString();
        state.isOpen = in.readInt() == 1;
        state.visibility = in.readInt();
        state.hint = in.readString();
        state.hasFocus = in.readInt() == 1;
        return state;
    }

    @Override
    public SearchViewSavedState[] newArray(int size) {
        return new SearchViewSavedState[size];
    }
}
