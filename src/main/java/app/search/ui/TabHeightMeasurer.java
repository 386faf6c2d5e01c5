/*
 * Records a tab layout's height into the search view's T field just before a draw, once layout has
 * given the tab bar its size. The listener removes itself at once, so the height is captured a
 * single time, and returning true lets that draw go ahead.
 */
package app.search.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.material.tabs.TabLayout;

public final class TabHeightMeasurer implements ViewTreeObserver.OnPreDrawListener {

    public final TabLayout tabLayout;
    public final SimpleSearchView searchView;

    public TabHeightMeasurer(final SimpleSearchView searchView, final TabLayout tabLayout) {
        this.searchView = searchView;
        this.tabLayout = tabLayout;
    }

    @Override
    public boolean onPreDraw() {
        final View tabLayout = this.tabLayout;
        final SimpleSearchView simpleSearchView = searchView;
        simpleSearchView.T = tabLayout.getHeight();
        tabLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
