/*
 * Holds the brightness step and writes the brightness in one of two ways. setBrightness walks the
 * context-wrapper chain looking for an activity and, if it finds one, sets only that window's
 * brightness. Without an activity it writes the system brightness setting, scaled by the maximum
 * that PowerManager reports through reflection. It does that only when the app is allowed to write
 * settings.
 */
package settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * The player's brightness control: level is the 0..30 step the swipe gesture moves (-1 until the
 * system setting is first read). setBrightness applies a 0..1 value to the screen.
 */
public final class LoadException {
    public final Object context;
    public int level = -1;

    public LoadException(Context context) {
        this.context = context;
    }

    /** Calls the hidden int getter of PowerManager named, or gives fallback when it is missing. */
    public int invokeIntMethod(String name, int fallback) {
        try {
            PowerManager power = (PowerManager) ((Context) context).getSystemService(Context.POWER_SERVICE);
            // The method is looked up by name at run time, so a device without it ends up in the
            // catch.
            return (Integer) PowerManager.class.getMethod(name).invoke(power);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Any reflective or runtime failure, including a result that is not an Integer,
            // returns fallback.
            return fallback;
        }
    }

    /** Sets the window's brightness when the context is an activity, else the system setting. */
    public void setBrightness(float value) {
        Context current = (Context) context;
        while (!(current instanceof Activity) && current instanceof ContextWrapper) {
            Context base = ((ContextWrapper) current).getBaseContext();
            // A wrapper whose base is itself would loop forever, so the walk stops there.
            if (base == current) {
                break;
            }
            current = base;
        }
        if (current instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) current).getWindow().getAttributes();
            // The window takes the 0..1 value directly, and the override lasts only as long as
            // this window.
            params.screenBrightness = value;
            ((Activity) current).getWindow().setAttributes(params);
        } else if (Settings.System.canWrite((Context) context)) {
            int max = invokeIntMethod("getMaximumScreenBrightnessSetting", 255);
            // For example, value 0.5 with max 255 writes 128 (127.5 rounded).
            Settings.System.putInt(((Context) context).getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, Math.round(value * max));
        }
    }
}
