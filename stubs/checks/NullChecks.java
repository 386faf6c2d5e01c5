// Stand-in for Kotlin's Intrinsics.checkNotNull(value, message) (shrunk checks.NullChecks).
package checks;

public final class NullChecks {
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
