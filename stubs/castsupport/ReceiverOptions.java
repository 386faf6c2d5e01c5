// Stand-in for the Cast framework's CastMediaOptions (media intent receiver, expanded controller,
// notification options).
package castsupport;

public final class ReceiverOptions {
    public final NotificationOptions notificationOptions;

    /**
     * Only the notification options are kept here, while CastMediaOptions returns every argument
     * from a getter.
     */
    public ReceiverOptions(String mediaIntentReceiverClassName, String expandedControllerActivityClassName,
            Object imagePicker, NotificationOptions notificationOptions, boolean disableRemoteControlNotification,
            boolean mediaSessionEnabled) {
        this.notificationOptions = notificationOptions;
    }
}
