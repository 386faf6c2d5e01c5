/*
 * Starts network task kind 2 as soon as it is built, after all fields are set; programs is the
 * caller's list, kept by reference.
 */
package app.epg;

import app.tasks.NetworkTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Loads one channel's programmes of one day (yyyy-MM-dd) into programs as ProgramItems, and
 * reports to callback. primary is set when the day is today.
 */
public final class ProgramLoader {
    public final String channelId;
    public final String day;
    public final ArrayList programs;
    public final LoadCallback callback;
    public final boolean primary;

    public ProgramLoader(String channelId, String day, ArrayList programs, LoadCallback callback) {
        this.channelId = channelId;
        this.day = day;
        this.programs = programs;
        this.callback = callback;
        // Today's date is taken in the device's default time zone and formatted with Locale.US so
        // the digits stay ASCII. primary is true only when day has exactly this form and value.
        this.primary = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()).equals(day);
        new NetworkTask(this, 2).execute(null);
    }
}
