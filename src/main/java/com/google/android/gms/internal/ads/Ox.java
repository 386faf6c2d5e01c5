/*
 * A runnable whose run method branches on kind. Kind 18 casts first and second to the registry and
 * a context and calls the registry's t. Every other kind is treated as the list job.
 */
package com.google.android.gms.internal.ads;

import adsconfig.AdsRegistry;

import android.content.Context;

import app.mobile.ads.AdTask;
import app.mobile.ads.CastHub;
import app.mobile.ads.DiffResult;

import java.util.List;

/**
 * One class for two posted jobs. Kind 4: the list differ's result, applied on the main thread
 * when no newer list was submitted meanwhile. Kind 18: the ads initialization on a background
 * thread.
 */
public final class Ox implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public Ox(AdTask task, DiffResult result, int kind, boolean unused) {
        this.kind = kind;
        this.first = task;
        this.second = result;
    }

    public Ox(AdsRegistry registry, int kind, Context context) {
        this.kind = kind;
        this.first = registry;
        this.second = context;
    }

    @Override
    public void run() {
        if (kind == 18) {
            ((AdsRegistry) first).t((Context) second);
            return;
        }
        // first must be an AdTask whose fourth is the CastHub; its second is the list handed on
        // together with the diff and the task's number.
        AdTask task = (AdTask) first;
        ((CastHub) task.fourth).latchList((List) task.second, (DiffResult) second, task.number);
    }
}
