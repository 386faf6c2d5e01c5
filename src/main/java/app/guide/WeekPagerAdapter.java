package app.guide;

import androidx.fragment.app.J_2;
import androidx.lifecycle.t_2;

public final class WeekPagerAdapter extends androidx.viewpager2.adapter.d_2 {
    public final String channelId;
    public final boolean extendedRange;

    public WeekPagerAdapter(J_2 fragmentManager, t_2 lifecycle, String channelId, boolean extendedRange) {
        super(fragmentManager, lifecycle);
        this.channelId = channelId;
        this.extendedRange = extendedRange;
    }

    @Override
    public int a() {
        // Returns eight when extendedRange is set and seven otherwise.
        return extendedRange ? 8 : 7;
    }
}
