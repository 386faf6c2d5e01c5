package app.crashlytics;

import components.AppComponents;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.ads.ed;
import com.google.android.gms.internal.ads.te;

import core.CoreController;
import core.CrashCore;

import core.ExecutorProvider;

import jobs.HandlerTask;

import settings.SettingsProvider;

/**
 * Records caught exceptions with the crash reporting component.
 * Use {@link #getInstance()} to obtain the registered instance, then call
 * {@link #recordException(Throwable)} to record a throwable.
 */
public final class CrashReporter {

    public final CrashCore controller;

    public CrashReporter(CrashCore controller) {
        this.controller = controller;
    }

    /**
     * Starts crash reporting for the process: creates the core, registers the reporter and lets
     * ReportSenderTask send the stored reports in the background.
     */
    public static CrashReporter init(Context context) {
        SettingsProvider settings = new SettingsProvider(context);
        CrashCore core = new CrashCore(context);
        CrashReporter reporter = new CrashReporter(core);
        AppComponents.initialize(context).register(CrashReporter.class, reporter);
        ExecutorProvider.executor.submit(new ReportSenderTask(settings.collectionEnabled, core, settings));
        // Analytics events become breadcrumbs of the reports (origin "clx", registered once).
        app.analytics.ServiceFactory.getInstance().createService("clx", new com.google.android.gms.internal.measurement.I1_2(
                (java.util.function.BiConsumer<String, android.os.Bundle>) (name, extras) ->
                getInstance().controller.coreController.breadcrumbs.add(name), null, 1, false));
        return reporter;
    }

    /**
     * Returns the {@code CrashReporter} registered with the default
     * {@link AppComponents} instance; throws if none is present.
     */
    public static CrashReporter getInstance() {
        // The lookup goes through the default component registry on every call, and a missing
        // registration raises NullPointerException rather than returning null.
        CrashReporter instance = (CrashReporter) AppComponents.getDefault().get(CrashReporter.class);
        if (instance == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        return instance;
    }

    /**
     * Records a throwable together with the current thread and time.
     *
     * @param throwable the exception to record; ignored (with a warning)
     *                  if {@code null}
     */
    public final void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.", (Throwable) null);
            return;
        }
        // Thread and time are captured here on the calling thread, before the work is handed to
        // the handler, so the record reflects where and when the exception was reported.
        CoreController coreController = controller.coreController;
        Thread thread = Thread.currentThread();
        // The getClass() result is unused; the call throws NullPointerException if the reference
        // is null.
        coreController.getClass();
        long timestamp = System.currentTimeMillis();
        te operation = new te(coreController, timestamp, throwable, thread);
        ed handler = coreController.handler;
        // As above, this fails fast on a null handler before anything is posted.
        handler.getClass();
        handler.G(new HandlerTask(operation, 5));
    }
}
