/*
 * Shows one channel's programme guide as paged days, with a tab row kept in step with the pager.
 * The channel id comes in through the intent extra set by start, titles the toolbar and is handed
 * to WeekPagerAdapter. Before EARLY_HOURS_END the range starts a day earlier, which shifts every
 * tab title and the page the guide opens on by one. Tab selection moves the pager and page swipes
 * select the tab, so each view follows the other.
 */
package gr.dranedor.app.mobile.ui.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import app.guide.WeekPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import data.AppData;

import gr.dranedor.app.mobile.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import model.MediaItem;

/**
 * The week guide of one channel, opened by a channel row's alert button: a tab and a
 * ProgramFragment page per day (WeekPagerAdapter).
 */
public class ChannelGuideActivity extends AppCompatActivity {
    /**
     * The key under which start puts the channel id and onCreate reads it back.
     */
    public static final String EXTRA_CHANNEL_ID = "channelId";
    /**
     * Before this hour the previous day's late programmes are still recent, so the guide then
     * adds that day as a page before today (WeekPagerAdapter's extended range).
     */
    public static final int EARLY_HOURS_END = 6;

    public ViewPager2 pager;
    public TabLayout tabs;

    /**
     * Any context can open the guide; the channel id may be null, and onCreate then falls back to
     * the plain title.
     */
    public static void start(Context context, String channelId) {
        Intent intent = new Intent(context, ChannelGuideActivity.class);
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The app theme plus the divider colour the programme lists read (colorDivider).
        setTheme(R.style.GuideTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_guide);
        String channelId = getIntent().getStringExtra(EXTRA_CHANNEL_ID);

        // The channel's name heads the guide when the list is loaded, else a plain title.
        Toolbar toolbar = findViewById(R.id.guide_toolbar);
        MediaItem channel = AppData.findChannel(channelId);
        if (channel != null && channel.name != null) {
            toolbar.setTitle(channel.name);
        } else {
            toolbar.setTitle(R.string.guide_title);
        }

        Calendar now = Calendar.getInstance();
        // At 05:30 the hour is 5, which is below 6, so yesterday is added; from 06:00 on the guide
        // starts at today.
        boolean extendedRange = now.get(Calendar.HOUR_OF_DAY) < EARLY_HOURS_END;
        WeekPagerAdapter adapter = new WeekPagerAdapter(getSupportFragmentManager(), getLifecycle(), channelId, extendedRange);
        pager = findViewById(R.id.guide_pager);
        pager.setAdapter(adapter);

        tabs = findViewById(R.id.guide_tabs);
        for (int page = 0; page < adapter.a(); page++) {
            // With the extended range page 0 is titled for offset -1, which is yesterday, and page
            // 3 for offset 2; otherwise page n is titled for offset n.
            tabs.addTab(tabs.newTab().setText(dayTitle(extendedRange ? page - 1 : page)));
        }
        // Tapping a tab moves the pager to the page at the same position.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition());
            }
        });
        // A swipe selects the matching tab, so tabs and pages stay at the same index.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int page) {
                tabs.selectTab(tabs.getTabAt(page));
            }
        });
        // The guide opens on today.
        pager.setCurrentItem(extendedRange ? 1 : 0, false);
    }

    /**
     * Yesterday, today and tomorrow by name, later days as a short weekday and date.
     */
    public final String dayTitle(int dayOffset) {
        if (dayOffset == -1) {
            return getString(R.string.guide_yesterday);
        } else if (dayOffset == 0) {
            return getString(R.string.guide_today);
        } else if (dayOffset == 1) {
            return getString(R.string.guide_tomorrow);
        }
        // Any other offset counts days from the current date, so an offset of 2 gives the weekday
        // after tomorrow.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, dayOffset);
        // The pattern gives a short weekday name followed by day and month without leading zeros,
        // in the device's locale.
        return new SimpleDateFormat("EEE d/M", Locale.getDefault()).format(day.getTime());
    }
}
