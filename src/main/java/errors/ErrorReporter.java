/*
 * Sends a caught exception to the crash reporter's singleton and joins short strings into message
 * text; every method is static and keeps no state.
 */
package errors;

import app.crashlytics.CrashReporter;

/**
 * Sends caught exceptions to the crash reporter, and builds the short texts of messages.
 */
public final class ErrorReporter {
    /**
     * Only the throwable is passed on to the crash reporter.
     */
    public static void report(Object source, Throwable throwable) {
        CrashReporter.getInstance().recordException(throwable);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String format(String prefix, String suffix, int value) {
        // The value goes between the two parts, so ("Page ", " of 7", 3) gives "Page 3 of 7".
        return prefix + value + suffix;
    }
}
