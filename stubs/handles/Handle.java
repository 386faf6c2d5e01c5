// Stand-in for Firebase's AnalyticsConnectorHandle, handed to an origin that registered a listener.
package handles;

public final class Handle {
    public Handle(int kind) {
    }
}
