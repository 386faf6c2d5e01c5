// Stand-in for the Cast framework's NotificationOptions: the media notification's actions, the ones
// shown when compact, and the activity a tap opens.
package castsupport;

import java.util.List;

public final class NotificationOptions {
    public final String targetActivityClassName;

    /**
     * Actions and compact indices are dropped here, while the real class returns them from
     * getters.
     */
    public NotificationOptions(List<String> actions, int[] compatActionIndices, String targetActivityClassName) {
        this.targetActivityClassName = targetActivityClassName;
    }
}
