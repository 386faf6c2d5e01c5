// Stand-in for SimpleSearchView: a search bar laid over the toolbar with back, text field (N),
// clear (P) and voice buttons, wired to the app's app.search.ui listeners. b = showSearch, a =
// closeSearch, c = show or hide the voice button; U = query listener, V = open/close listener,
// F/G = the current and last seen query, W = ignore text changes, K = voice prompt (layout attribute
// voiceSearchPrompt), T = tab height.
package com.ferfalk.simplesearchview;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.search.ui.SearchCallbacks;
import app.search.ui.SearchClickListener;
import app.search.ui.SearchEditorActionListener;
import app.search.ui.SearchFocusListener;
import app.search.ui.SearchResultsHolder;
import app.search.ui.SearchTarget;
import app.search.ui.SearchTextWatcher;
import app.search.ui.SearchViewAttributes;
import app.search.ui.SearchViewSavedState;
import app.search.ui.SearchViewTask;

import events.SearchEvent;
import events.SearchListener;

import gr.dranedor.app.R;

public class SimpleSearchView extends FrameLayout {
    /** Request code of the voice search's activity result. */
    public static int b0 = 735;

    public final Context C_3;
    public final EditText N;
    public final ImageButton P;
    public final ImageButton backButton;
    public final ImageButton voiceButton;
    public final SearchListener dismissListener;
    public CharSequence F;
    public String G;
    public String K;
    public int T;
    public SearchTarget U;
    public SearchResultsHolder V;
    public boolean W;
    public boolean searchOpen;
    /** The app offers voice input wherever a recogniser is installed. */
    public boolean voiceSearch = true;

    public SimpleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        C_3 = context;
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFFFFFFF);
        backButton = button(context, android.R.drawable.ic_menu_revert, R.string.search_back);
        N = new EditText(context);
        N.setSingleLine(true);
        N.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        P = button(context, android.R.drawable.ic_menu_close_clear_cancel, R.string.search_clear);
        voiceButton = button(context, android.R.drawable.ic_btn_speak_now, R.string.search_voice);
        bar.addView(backButton);
        bar.addView(N, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(P);
        bar.addView(voiceButton);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // textColor, hint and inputType are the first three of the search view's attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, SearchViewAttributes.attrs);
        if (a.hasValue(0)) {
            N.setTextColor(a.getColorStateList(0));
        }
        CharSequence hint = a.getText(1);
        N.setHint(hint != null ? hint : context.getText(R.string.search_hint));
        if (a.hasValue(2)) {
            N.setInputType(a.getInt(2, N.getInputType()));
        }
        a.recycle();
        TypedArray v = context.obtainStyledAttributes(attrs, new int[] {R.attr.voiceSearchPrompt});
        K = v.getString(0);
        v.recycle();

        N.addTextChangedListener(new SearchTextWatcher(this));
        N.setOnEditorActionListener(new SearchEditorActionListener(this));
        N.setOnFocusChangeListener(new SearchFocusListener(this, 0));
        backButton.setOnClickListener(new SearchClickListener(this, 0));
        P.setOnClickListener(new SearchClickListener(this, 1));
        voiceButton.setOnClickListener(new SearchClickListener(this, 2));
        dismissListener = new SearchCallbacks(this);

        P.setVisibility(View.GONE);
        c(true);
        setVisibility(View.GONE);
    }

    private static ImageButton button(Context context, int icon, int description) {
        ImageButton button = new ImageButton(context, null, android.R.attr.borderlessButtonStyle);
        button.setImageResource(icon);
        button.setContentDescription(context.getText(description));
        return button;
    }

    /** A query restored before the listener came (recreation) is replayed to it. */
    public void setOnQueryTextListener(SearchTarget listener) {
        U = listener;
        if (searchOpen && F != null && F.length() > 0) {
            G = null;
            N.setText(F.toString());
        }
    }

    public void setOnSearchViewListener(SearchResultsHolder listener) {
        V = listener;
        if (searchOpen) {
            V.onSearchViewShown();
        }
    }

    /** showSearch: an empty query, the field focused (keyboard up). */
    public void b(boolean animate) {
        // The animate flag is ignored, and the bar shows at once, while the library's showSearch
        // can animate the bar in.
        if (searchOpen) {
            return;
        }
        N.setText(null);
        setVisibility(View.VISIBLE);
        N.requestFocus();
        searchOpen = true;
        if (V != null) {
            V.onSearchViewShown();
        }
        post(new SearchViewTask(this, 0));
    }

    /** closeSearch: the query cleared, the keyboard down, the bar hidden. */
    public void a() {
        // The bar hides at once here, while the library's closeSearch can animate it away.
        if (!searchOpen) {
            return;
        }
        N.setText(null);
        N.clearFocus();
        InputMethodManager imm = (InputMethodManager) C_3.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(N.getWindowToken(), 0);
        }
        setVisibility(View.GONE);
        searchOpen = false;
        if (V != null) {
            V.onSearchViewClosed();
        }
        post(new SearchViewTask(this, 1));
    }

    /** The voice button shows only with voice search on and a recogniser to answer it. */
    public void c(boolean show) {
        boolean available = voiceSearch && !C_3.getPackageManager()
                .queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0).isEmpty();
        voiceButton.setVisibility(show && available ? View.VISIBLE : View.GONE);
    }

    /** True when the press closed an open search. */
    public boolean onBackPressed() {
        if (!searchOpen) {
            return false;
        }
        dismissListener.onEvent(new SearchEvent(SearchEvent.BACK, F));
        dismissListener.onDismiss();
        return true;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SearchViewSavedState state = new SearchViewSavedState(super.onSaveInstanceState());
        state.query = F == null ? null : F.toString();
        state.isOpen = searchOpen;
        state.visibility = getVisibility();
        CharSequence hint = N.getHint();
        state.hint = hint == null ? null : hint.toString();
        state.hasFocus = N.hasFocus();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        if (!(parcelable instanceof SearchViewSavedState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        SearchViewSavedState state = (SearchViewSavedState) parcelable;
        super.onRestoreInstanceState(state.getSuperState());
        N.setHint(state.hint);
        if (state.isOpen) {
            b(false);
            N.setText(state.query);
        }
        setVisibility(state.visibility);
        if (!state.hasFocus) {
            N.clearFocus();
        }
    }
}
