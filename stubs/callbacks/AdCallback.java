// Stand-in for the ads SDK's full-screen ad load callback.
package callbacks;

public abstract class AdCallback {
    public void onAdFailedToLoad(int code, String message) {
    }
}
