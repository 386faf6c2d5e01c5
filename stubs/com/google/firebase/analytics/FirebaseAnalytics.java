// Stand-in for Firebase Analytics: events go to the local measurement stand-in (EventHub), which
// keeps them; nothing leaves the machine.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import measurement.EventHub;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final EventHub hub;

    private FirebaseAnalytics(EventHub hub) {
        this.hub = hub;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(EventHub.getInstance());
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // EventHub keeps the event under origin "app", and nothing is uploaded as Firebase
        // Analytics would.
        hub.logEvent("app", name, params);
    }
}
