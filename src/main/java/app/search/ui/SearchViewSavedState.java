/*
 * Parcelable state for the search view: query, open flag, visibility, hint and focus, written in
 * that order after the superclass state, with the booleans as ints 1 or 0. Any reader has to take
 * the fields back in this same order.
 */
package app.search.ui;

import state.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SearchViewSavedState extends View.BaseSavedState {
    public static final Creator<SearchViewSavedState> CREATOR = new SavedStateCreator(7);
    public String query;
    public boolean isOpen;
    public int visibility;
    public String hint;
    public boolean hasFocus;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(query);
        out.writeInt(isOpen ? 1 : 0);
        out.writeInt(visibility);
        out.writeString(hint);
        out.writeInt(hasFocus ? 1 : 0);
    }

    public SearchViewSavedState(Parcelable superState) {
        super(superState);
    }

    public SearchViewSavedState(Parcel in) {
        super(in);
    }
}
