// Stand-in for the Firebase measurement SDK (AppMeasurementSdk), as measurement.EventHub. No
// analytics service here: logged events are kept in events and handed to the registered listeners.
// Built with (kind, flag) it stands for one origin's registration, whose listener is kept.
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventHub {
    private static EventHub instance;

    public Object listener;
    public final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    public final List<String> events = new ArrayList<>();

    public EventHub(int kind, boolean unused) {
    }

    /**
     * Takes no Context, unlike AppMeasurementSdk.getInstance, which needs one.
     */
    public static synchronized EventHub getInstance() {
        if (instance == null) {
            instance = new EventHub(0, false);
        }
        return instance;
    }

    public void register(EventListener eventListener) {
        listeners.add(eventListener);
    }

    public void logEvent(String origin, String name, Bundle params) {
        synchronized (events) {
            events.add(name);
        }
        long now = System.currentTimeMillis();
        for (EventListener eventListener : listeners) {
            eventListener.onEvent(origin, name, params, now);
        }
    }
}
