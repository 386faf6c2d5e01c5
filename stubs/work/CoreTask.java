// Stand-in for Crashlytics' background init job (kind 15): sends the reports kept on disk.
package work;

import java.util.concurrent.Callable;

import core.CrashCore;
import settings.SettingsProvider;

public final class CoreTask implements Callable {
    public final CrashCore core;
    public final SettingsProvider settings;

    public CoreTask(CrashCore core, int kind, SettingsProvider settings) {
        this.core = core;
        this.settings = settings;
    }

    @Override
    public Object call() {
        return core.sendReports(settings);
    }
}
