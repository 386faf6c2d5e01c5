/*
 * Plain schedule entry with two checks against the current epoch second.
 */
package model;

import app.ui.AppUtils;

/**
 * One programme of a channel's schedule. Times are in seconds since the epoch; a programme
 * without a title is unset.
 */
public final class Program {
    public String title;
    public String description;
    public long startTime;
    public long endTime;

    public boolean isValid() {
        return title != null;
    }

    public boolean isExpired() {
        // The end counts as reached: a programme ending exactly at now is already expired.
        return endTime <= AppUtils.nowSeconds();
    }
}
