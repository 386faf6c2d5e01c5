// Stand-in for the ads SDK's MobileAds settings manager. a: initializing,
// b: initialized, c: guards a, b and the waiting listeners e; lock guards client and requestConfig.
package adsconfig;

import android.content.Context;

import adsrequest.RequestSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdsRegistry {
    private static AdsRegistry instance;

    public boolean a;
    public boolean b;
    public final Object c = new Object();
    public final Object lock = new Object();
    public final Object e = new ArrayList<InitListener>();
    public Object client;
    public Object requestConfig = new RequestSettings(-1, new ArrayList<>());

    public static synchronized AdsRegistry getInstance() {
        if (instance == null) {
            instance = new AdsRegistry();
        }
        return instance;
    }

    /** The adapters' initialization states: the stand-in has no mediation adapters. */
    public Object h() {
        return Collections.emptyMap();
    }

    public void e(Context context) {
        if (client == null) {
            client = new AdsClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }

    public void t(Context context) {
        e(context);
        ((AdsClient) client).initialize();
    }

    /** Called when initializing has finished: every waiting listener is told once. */
    public void onInitialized() {
        List<InitListener> waiting;
        synchronized (c) {
            a = false;
            b = true;
            waiting = new ArrayList<>((ArrayList<InitListener>) e);
            ((ArrayList<InitListener>) e).clear();
        }
        for (InitListener listener : waiting) {
            listener.onInitializationComplete();
        }
    }
}
