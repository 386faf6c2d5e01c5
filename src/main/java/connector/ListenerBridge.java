/*
 * onEvent picks the target listener by kind, drops events that the origin produced itself or did
 * not ask for, and copies the parameters. It adds name and timestampInMillis to the copy and hands
 * the copy to the listener through the executor.
 */
package connector;

import android.os.Bundle;

import app.analytics.DirectExecutor;

import com.google.android.gms.internal.ads.Fj;
import com.google.android.gms.internal.measurement.I1_2;

import measurement.EventHub;
import measurement.EventListener;

import java.util.Set;

/**
 * Hands measurement events to one registered origin. Kind 0 ("fiam"): only the event names in the
 * registration's set. Kind 1 ("clx"): every event. Events an origin logged itself are not echoed.
 */
public final class ListenerBridge implements EventListener {
    public final Object registration;
    public final int kind;
    public final DirectExecutor executor = new DirectExecutor(0);

    public ListenerBridge(Object registration, int kind) {
        this.registration = registration;
        this.kind = kind;
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        I1_2 listener;
        if (kind == 0) {
            Fj fiam = (Fj) registration;
            // With no registered name set, nothing is forwarded.
            if ("fiam".equals(origin) || fiam.D == null || !((Set) fiam.D).contains(name)) {
                return;
            }
            listener = (I1_2) fiam.E;
        } else {
            if ("clx".equals(origin)) {
                return;
            }
            listener = (I1_2) ((EventHub) registration).listener;
        }
        // A copy, so adding the name and timestamp never alters the caller's bundle; null
        // parameters give an empty one.
        Bundle extras = params == null ? new Bundle() : new Bundle(params);
        extras.putString("name", name);
        extras.putLong("timestampInMillis", timestampMillis);
        // kind is passed as the message id, which I1_2 ignores.
        executor.execute(() -> listener.onMessageTriggered(kind, extras));
    }
}
