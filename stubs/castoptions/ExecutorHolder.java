// Stand-in for the Cast framework's CastOptions (receiver app id, launch and media options, ...).
// DEFAULT_* are the framework's defaults for the options the app leaves unset.
package castoptions;

import castcontrol.ControllerOptions;
import castsupport.ReceiverOptions;

import java.util.List;

public final class ExecutorHolder {
    public static final Object DEFAULT_OPTION = new Object();
    public static final Object DEFAULT_CLIENT_OPTIONS = new Object();
    public static final Object DEFAULT_LAUNCH_OPTIONS = new Object();

    public final String receiverApplicationId;
    public final ReceiverOptions castMediaOptions;

    /**
     * Only the receiver id and the media options are kept here, while CastOptions stores every
     * argument and returns each from a getter.
     */
    public ExecutorHolder(String receiverApplicationId, List<String> supportedNamespaces,
            boolean stopReceiverApplicationWhenEndingSession, ControllerOptions launchOptions,
            boolean resumeSavedSession, ReceiverOptions castMediaOptions, boolean enableReconnectionService,
            double volumeDelta, boolean enableIpv6Support, boolean outputSwitcherEnabled,
            boolean remoteToLocalEnabled, List<String> routeFeatures, boolean sessionTransferEnabled,
            boolean sessionDiscoveryEnabled, Object clientOptions, Object launchCredentials) {
        this.receiverApplicationId = receiverApplicationId;
        this.castMediaOptions = castMediaOptions;
    }
}
