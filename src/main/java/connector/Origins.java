/*
 * An immutable set made by Set.of, whose contents cannot change at run time.
 */
package connector;

import java.util.Set;

/**
 * Origins that may not register a listener: the app's own events and the measurement SDK's.
 */
public final class Origins {
    public static final Set<String> blocked = Set.of("app", "am");
}
