package app.guide;

import android.os.Bundle;

import androidx.fragment.app.J_2;
import androidx.fragment.app.q_2;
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

    /**
     * The page's day: with extendedRange page 0 is the previous day (position -1), otherwise
     * today. realPos is the day's distance from today, the page the guide opens on.
     */
    @Override
    public q_2 createFragment(int page) {
        int day = extendedRange ? page - 1 : page;
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        args.putInt("position", day);
        args.putInt("realPos", day);
        ProgramFragment fragment = new ProgramFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
