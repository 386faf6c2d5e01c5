// Stand-in for the Cast framework's CastContext (u3.b_2). b = the shared instance: like the
// framework it builds the app's cast options from the OptionsProvider named in the manifest's
// meta-data and fails without one. a() = session manager, c = cast state manager (the same object
// here), k = reason codes (none received from a device yet), l = logger.
package u3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import castoptions.ExecutorHolder;

public final class b_2 {
    public static final String OPTIONS_PROVIDER_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";
    public static final y3.b_2 l = new y3.b_2("CastContext");
    private static b_2 instance;
    // The application it was built for: a new application (a new process, or a new test) gets its own.
    private static Context app;

    public final h c = new h();
    public m.H0_2 k;
    public final ExecutorHolder options;

    private b_2(ExecutorHolder options) {
        this.options = options;
    }

    /**
     * No main-thread check here, unlike CastContext.getSharedInstance, which throws when called
     * off the main thread.
     */
    public static synchronized b_2 b(Context context) {
        if (instance == null || app != context.getApplicationContext()) {
            String provider;
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                provider = info.metaData == null ? null : info.metaData.getString(OPTIONS_PROVIDER_KEY);
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException("Failed to read the app's meta-data", e);
            }
            if (provider == null) {
                throw new IllegalStateException("The fully qualified name of the implementation of OptionsProvider must be provided as a metadata in the AndroidManifest.xml with key " + OPTIONS_PROVIDER_KEY + ".");
            }
            try {
                Object options = Class.forName(provider).getMethod("getCastOptions", Context.class)
                        .invoke(Class.forName(provider).getDeclaredConstructor().newInstance(), context.getApplicationContext());
                instance = new b_2((ExecutorHolder) options);
                app = context.getApplicationContext();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to initialize CastContext.", e);
            }
        }
        return instance;
    }

    public h a() {
        return c;
    }
}
