// Stand-in for UMP's consent component (S3.c_2), one per application. D holds the
// application, E provides the executor, F the main handler, G the form loader, H the storage,
// I the consent information, J the form settings.
package S3;

import android.app.Application;
import android.content.Context;

import consent.ConsentStatusStore;
import consent.ConsentStorage;

import java.util.concurrent.Executor;

public final class c_2 {
    private static c_2 instance;

    public final Object D;
    public final Object E;
    public final Object F;
    public final Object G;
    public final Object H;
    public final Object I;
    public final Object J;

    private c_2(Application application) {
        D = new K2.c_2(application);
        // No consent server is asked here, so requests run on the main thread.
        E = P_2.b(() -> (Executor) C_2.a::post);
        F = P_2.b(() -> C_2.a);
        P_2 formFactory = P_2.b(() -> new d_2(this));
        G = P_2.b(() -> new l_2(formFactory));
        H = P_2.b(() -> new ConsentStorage(application));
        I = P_2.b(() -> new ConsentStatusStore(this, (ConsentStorage) ((P_2) H).a_4()));
        J = new e();
    }

    public static synchronized c_2 b(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || ((K2.c_2) instance.D).a != application) {
            instance = new c_2(application);
        }
        return instance;
    }
}
