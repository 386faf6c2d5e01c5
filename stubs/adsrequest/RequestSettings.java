// Stand-in for the ads SDK's RequestConfiguration: a child-directed tag and the test device ids.
package adsrequest;

import java.util.List;

public final class RequestSettings {
    public RequestSettings(int tag, List testDeviceIds) {
    }
}
