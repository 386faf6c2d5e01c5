// Stand-in for the ads SDK's initialize-on-executor task (T4.m_2, kind 19).
package T4;

import android.content.Context;

import adsconfig.AdsRegistry;

public final class m_2 implements Runnable {
    private final AdsRegistry registry;
    private final Context context;

    public m_2(AdsRegistry registry, int kind, Context context) {
        this.registry = registry;
        this.context = context;
    }

    @Override
    public void run() {
        registry.t(context);
    }
}
