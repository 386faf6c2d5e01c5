/*
 * Runs a coroutine block once with the main activity as its receiver: the block casts the receiver
 * back to MainActivity and starts network task kind 0, passing it the application context and the
 * activity. The int constructor keeps nothing.
 */
package F5;

import app.coroutine.SuspendBlock;
import app.tasks.NetworkTask;

import com.google.android.gms.internal.ads.Fj;

import gr.dranedor.app.mobile.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * One class, two uses. With the main activity it starts the app's startup work: the
 * certificate sync (NetworkTask kind 0, which then shows the terms or goes on loading), run as a
 * coroutine block (SuspendBlock) with the activity as its receiver. With a number it is the ads
 * SDK's ad request builder (kind 28) that T2.d_2 is built from.
 */
public final class c_2 {

    /**
     * kind is ignored, and the object holds no state.
     */
    public c_2(int kind) {
    }

    public c_2(MainActivity activity) {
        Function2<Object, Continuation<Object>, Object> sync = (receiver, continuation) -> {
            // The receiver is the activity passed as the first argument of invoke, so this cast
            // holds.
            MainActivity host = (MainActivity) receiver;
            new NetworkTask(new Fj(host.getApplicationContext(), host), 0).execute(null);
            // A result other than the suspend marker means the block finished without suspending.
            return Unit.INSTANCE;
        };
        Continuation<Object> done = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                // No dispatcher or job is attached, so the block runs on whatever thread invokes
                // it.
                return EmptyCoroutineContext.INSTANCE;
            }

            // The block never suspends, so nothing resumes the coroutine.
            @Override
            public void resumeWith(Object result) {
            }
        };
        new SuspendBlock(activity, done, (Function2) sync).invoke(activity, done);
    }
}
