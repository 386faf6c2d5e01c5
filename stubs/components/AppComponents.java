// Stand-in for Firebase's app and component registry: the default instance, created once per
// process, holds the registered components by type.
package components;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class AppComponents {
    private static AppComponents defaultInstance;

    private final ConcurrentHashMap<Class<?>, Object> components = new ConcurrentHashMap<>();

    public static synchronized AppComponents initialize(Context context) {
        if (defaultInstance == null) {
            // The context is not read and no options are loaded, so this never returns null,
            // unlike FirebaseApp.initializeApp.
            defaultInstance = new AppComponents();
        }
        return defaultInstance;
    }

    public static synchronized AppComponents getDefault() {
        if (defaultInstance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return defaultInstance;
    }

    public void register(Class<?> type, Object component) {
        components.put(type, component);
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }
}
