// Stand-in for Crashlytics' settings: collection is on unless the manifest meta-data
// "firebase_crashlytics_collection_enabled" turns it off.
package settings;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class SettingsProvider {
    public final boolean collectionEnabled;

    public SettingsProvider(Context context) {
        boolean enabled = true;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Only the manifest flag is read, unlike Crashlytics, which first honours
            // setCrashlyticsCollectionEnabled.
            if (info.metaData != null) {
                enabled = info.metaData.getBoolean("firebase_crashlytics_collection_enabled", true);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always there
        }
        this.collectionEnabled = enabled;
    }
}
