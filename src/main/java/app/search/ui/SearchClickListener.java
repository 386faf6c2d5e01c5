/*
 * One click handler shared by several search view controls, chosen by the action given at
 * construction. Action 0 calls the view's a(); action 1 clears the N text and, when a target U is
 * set, restores the main screen's full channel list; any other action starts speech recognition
 * from the activity found for the view.
 */
package app.search.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ferfalk.simplesearchview.SimpleSearchView;

import data.AppData;
import app.search.MainHolder;
import gr.dranedor.app.mobile.ui.main.MainActivity;

public final class SearchClickListener implements View.OnClickListener {

    public final int action;
    public final SimpleSearchView searchView;

    public SearchClickListener(SimpleSearchView searchView, int action) {
        this.action = action;
        this.searchView = searchView;
    }

    @Override
    public void onClick(View v) {
        final SimpleSearchView searchView = this.searchView;
        switch (action) {
            case 0:
                int i = SimpleSearchView.b0;
                searchView.a();
                return;
            case 1:
                searchView.N.setText((CharSequence) null);
                SearchTarget searchTarget = searchView.U;
                if (searchTarget != null) {
                    // U must be a MainHolder whose owner is a MainActivity, or these casts throw
                    // ClassCastException.
                    MainHolder holder = (MainHolder) searchTarget;
                    MainActivity target = (MainActivity) holder.owner;
                    target.filterContainer.setVisibility(View.GONE);
                    target.recyclerView.setVisibility(View.VISIBLE);
                    // Putting back the whole AppData.allChannels list undoes the filtering done by
                    // SearchTextWatcher, and hiding the filter container removes the empty-result
                    // message it may have shown.
                    target.epgAdapter.setItems(AppData.allChannels);
                    target.scheduleRefresh();
                    return;
                }
                return;
            default:
                // When no activity is found for C_3 the click does nothing.
                Activity activity = AppData.findActivity(searchView.C_3);
                if (activity != null) {
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    String prompt = searchView.K;
                    // The prompt extra is added only for a non-empty K; the result of the speech
                    // activity comes back to the activity's onActivityResult under request code
                    // 735.
                    if (prompt != null && !prompt.isEmpty()) intent.putExtra("android.speech.extra.PROMPT", searchView.K);
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "web_search");
                    intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
                    activity.startActivityForResult(intent, 735);
                    return;
                }
                return;
        }
    }
}
