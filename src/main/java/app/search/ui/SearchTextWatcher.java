/*
 * Live search over the channel list, driven by edits in the search view's text. Unless W is set,
 * each change stores the text in F, shows P and calls c(false) for non-empty text or hides P and
 * calls c(true) for empty text. It then filters the channels when a target U is set and the text
 * differs from the previous value kept in G. Only onTextChanged does any work.
 */
package app.search.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.ferfalk.simplesearchview.SimpleSearchView;

import data.AppData;
import app.ui.AppUtils;
import model.MediaItem;
import app.search.MainHolder;
import gr.dranedor.app.mobile.ui.main.MainActivity;
import gr.dranedor.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SearchTextWatcher implements TextWatcher {

    public final SimpleSearchView searchView;

    public SearchTextWatcher(SimpleSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


        SimpleSearchView simpleSearchView = this.searchView;
        // While W is set, the change is ignored entirely, G included, so the next comparison is
        // made against the text from before the suppressed change.
        if (!simpleSearchView.W) {

            simpleSearchView.F = s;
            if (!TextUtils.isEmpty(s)) {
                View view = simpleSearchView.P;
                view.setVisibility(View.VISIBLE);
                simpleSearchView.c(false);
            } else {
                simpleSearchView.P.setVisibility(View.GONE);
                simpleSearchView.c(true);
            }
            // Comparing with G skips a filter run when the same text arrives again, for example
            // when identical text is set a second time.
            if (simpleSearchView.U != null && !TextUtils.equals(s, simpleSearchView.G)) {
                SearchTarget searchTarget = simpleSearchView.U;
                String newText = s.toString();
                MainHolder holder = (MainHolder) searchTarget;
                MainActivity target = (MainActivity) holder.owner;
                target.filterContainer.setVisibility(View.GONE);
                target.recyclerView.setVisibility(View.VISIBLE);

                List allItems = AppData.allChannels;
                // Both the query and each channel name go through AppUtils.normalize and are
                // matched by substring containment; if normalize yields an empty query, every
                // channel matches.
                String query = AppUtils.normalize(newText);
                ArrayList matches = new ArrayList();
                Iterator it = allItems.iterator();
                while (it.hasNext()) {
                    MediaItem next = (MediaItem) it.next();
                    if (AppUtils.normalize(next.name).contains(query)) {
                        matches.add(next);
                    }
                }
                target.epgAdapter.setItems(matches);
                // With no match the list is hidden and the filter container is reused to show the
                // empty-search icon and the no-results message.
                if (matches.isEmpty()) {
                    target.recyclerView.setVisibility(View.GONE);
                    target.logoView.setImageResource(R.drawable.ic_search_empty);
                    target.titleView.setText(R.string.search_no_results);
                    target.filterContainer.setVisibility(View.VISIBLE);

                }
            }
            // G is updated only after filtering, so the comparison above always uses the previous
            // text.
            simpleSearchView.G = s.toString();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
