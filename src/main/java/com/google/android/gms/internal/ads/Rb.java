/*
 * The ttl form reads and writes a single long, lastRequest, in the preferences file called name.
 * shouldRequestReview both checks and records, so two calls in a row return true and then false.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import callbacks.AdCallback;
import parcels.AdRequestParcel;

/**
 * One class, two uses. As the review cache (Rb(ttl, context, name)) it remembers, in its
 * own preferences file, when a review was last asked for: a new request is allowed once that
 * entry is older than ttl seconds. As the app-open ad load (Rb(context, orientation, parcel,
 * unit)) it asks the ad network for an ad; none is reachable here, so the load reports no fill.
 */
public final class Rb {
    public final Context context;
    public final int ttlSeconds;
    public final String name;

    public Rb(int ttlSeconds, Context context, String name) {
        this.ttlSeconds = ttlSeconds;
        this.context = context;
        this.name = name;
    }

    public Rb(Context context, int orientation, AdRequestParcel parcel, String adUnitId) {
        this.context = context;
        this.ttlSeconds = orientation;
        this.name = null;
    }

    /** True when no review was requested within the last ttl seconds; records this request. */
    public boolean shouldRequestReview(Activity activity) {
        if (activity.isFinishing()) {
            // lastRequest is left untouched, so the next live activity can still be asked.
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        long last = prefs.getLong("lastRequest", 0L);
        // No entry (0), or a clock that moved backwards, lets the request through. With a ttl of
        // 86,400 s and a request 10 hours ago, now - last is 36,000,000 ms, below 86,400,000, so
        // it is refused. ttlSeconds * 1000L is computed as a long.
        if (last > 0L && now >= last && now - last < ttlSeconds * 1000L) {
            return false;
        }
        prefs.edit().putLong("lastRequest", now).apply();
        return true;
    }

    /** Loads the app-open ad: reports no fill (code 3) to the callback on the main thread. */
    public void e(AdCallback callback) {
        // Posted to the main looper, so the callback runs later even when e is called on the main
        // thread.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(3, "No fill."));
    }
}
