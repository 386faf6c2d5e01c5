// Stand-in for Play Core's app-update bound-service helper (I4.o_2): binds the update
// service once, on its own handler thread, and runs the requests that wait for it.
package I4;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import java.util.ArrayList;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class o_2 implements ServiceConnection {
    public final Context context;
    public final Intent intent;
    public final ArrayList<Runnable> waiting = new ArrayList<>();
    public IBinder service;
    public boolean binding;
    private Handler handler;

    public o_2(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    public synchronized Handler a() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("AppUpdateService", 10);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /** Runs request once the service is bound; fails source when it cannot be bound. */
    public void bind(Runnable request, TaskCompletionSource source) {
        // This runs on the caller's thread, not on the helper's handler as Play Core's helper
        // does.
        if (service != null) {
            request.run();
            return;
        }
        waiting.add(request);
        if (!binding) {
            binding = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
            if (!binding) {
                waiting.clear();
                source.setException(new B3.j_2(-9));
            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        a().post(() -> {
            service = binder;
            binding = false;
            ArrayList<Runnable> ready = new ArrayList<>(waiting);
            waiting.clear();
            for (Runnable r : ready) {
                r.run();
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        a().post(() -> service = null);
    }
}
