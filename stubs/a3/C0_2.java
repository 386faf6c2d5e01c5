// Stand-in for the ads SDK's initialization-complete callback (a3.C0_2).
package a3;

import adsconfig.AdsRegistry;

public final class C0_2 implements Runnable {
    private final AdsRegistry registry;

    public C0_2(AdsRegistry registry, int kind) {
        this.registry = registry;
    }

    @Override
    public void run() {
        registry.onInitialized();
    }
}
