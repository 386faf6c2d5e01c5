/*
 * On application start, crash reporting is set up first, then two static Rb instances are built
 * from the application context: one from the configured cacheExpiry with "probList1", the other
 * from a fixed 30 with "probList2".
 */
package gr.dranedor.app.common;

import app.crashlytics.CrashReporter;
import app.ui.ConfigStrings;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.internal.ads.Rb;
import com.google.android.gms.internal.measurement.I1_2;

public class DraneDorApplication extends Application {
    public static Rb firstProbCache;
    public static Rb secondProbCache;
    public static I1_2 trustStore;

    @Override
    public final void onCreate() {
        super.onCreate();
        CrashReporter.init(this);

        Context ctx1 = getApplicationContext();
        int ttlSeconds = ConfigStrings.cacheExpiry;
        firstProbCache = new Rb(ttlSeconds, ctx1, "probList1");

        Context ctx2 = getApplicationContext();
        secondProbCache = new Rb(30, ctx2, "probList2");
    }
}
