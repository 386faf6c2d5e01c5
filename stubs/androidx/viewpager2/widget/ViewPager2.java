// Stand-in for viewpager2's ViewPager2: shows one page of its adapter at a time; page callbacks
// hear of each page selected.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager2.adapter.d_2;

import java.util.ArrayList;

public class ViewPager2 extends FrameLayout {
    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    private final ArrayList<OnPageChangeCallback> callbacks = new ArrayList<>();
    private d_2 adapter;
    private int currentItem = -1;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(d_2 adapter) {
        removeAllViews();
        this.adapter = adapter;
        currentItem = -1;
        // The first page shows on the next frame unless a page is chosen before.
        post(() -> {
            if (currentItem == -1) {
                setCurrentItem(0, false);
            }
        });
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** Pages change at once here, smoothScroll or not. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.a() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.a() - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        View page = adapter.page(this, item);
        // Earlier pages are only hidden here and stay as children for good, while the library's
        // ViewPager2 keeps its pages in an internal RecyclerView that detaches and recycles them.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.GONE);
        }
        if (page != null) {
            if (page.getParent() == null) {
                addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            page.setVisibility(View.VISIBLE);
        }
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageSelected(item);
        }
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }
}
