// Stand-in for the ads SDK's OnInitializationCompleteListener.
package adsconfig;

public interface InitListener {
    void onInitializationComplete();
}
