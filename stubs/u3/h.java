// Stand-in for the Cast framework's SessionManager, which here also answers for the cast state
// (u3.h). a = its binder (code 3 removes a session listener, 4/5 add/remove a cast state
// listener, 8 the cast state), c = logger; a(..) adds a session listener, b ends the session, c() is
// the current session. A device this machine lacks is played by startSession, suspendSession,
// resumeSession, endSession and failStart, which tell the listeners as the framework does.
package u3;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;
import java.util.List;

import y3.b_2;

public final class h {
    public static final b_2 c = new b_2("SessionManager");
    public final Q3.a_2 a;
    public final List<i_2> sessionListeners = new ArrayList<>();
    public final List<k_2> stateListeners = new ArrayList<>();
    private d_2 session;
    private int sessionCount;

    public h() {
        a = new Q3.a_2(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.setDataPosition(0);
                switch (code) {
                    case 3 -> sessionListeners.remove(((B_2) data.readStrongBinder()).a);
                    case 4 -> stateListeners.add((k_2) data.readStrongBinder());
                    case 5 -> {
                        Object listener = ((k_2) data.readStrongBinder()).a;
                        stateListeners.removeIf(l -> l.a == listener);
                    }
                    case 8 -> reply.writeInt(castState());
                    default -> {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    public void a(i_2 listener) {
        if (!sessionListeners.contains(listener)) sessionListeners.add(listener);
    }

    // Ends the current session (stopCasting also stops the receiver app).
    public void b(boolean stopCasting) {
        // stopCasting is ignored; every end goes through endSession with error 0.
        if (session != null) endSession(0);
    }

    public d_2 c() {
        return session;
    }

    // 1 no devices, 3 connecting, 4 connected.
    public int castState() {
        // Cast state 2 (devices found, not connected) never arises here, as no devices are
        // discovered.
        if (session == null) return 1;
        return session.i.g0 == 2 ? 4 : 3;
    }

    public d_2 startSession(CastDevice device) {
        session = new d_2("session-" + (++sessionCount), device);
        for (i_2 l : listeners()) l.h(session);
        session.i.g0 = 2;
        for (i_2 l : listeners()) l.g(session, session.id);
        return session;
    }

    public void failStart(CastDevice device, int error) {
        d_2 failed = new d_2("session-" + (++sessionCount), device);
        for (i_2 l : listeners()) l.h(failed);
        for (i_2 l : listeners()) l.b(failed, error);
    }

    public void suspendSession(int reason) {
        session.i.g0 = 1;
        for (i_2 l : listeners()) l.e(session, reason);
    }

    public void resumeSession() {
        for (i_2 l : listeners()) l.f(session, session.id);
        session.i.g0 = 2;
        for (i_2 l : listeners()) l.i(session, true);
    }

    public void endSession(int error) {
        d_2 ended = session;
        for (i_2 l : listeners()) l.a(ended);
        ended.i.g0 = 0;
        session = null;
        for (i_2 l : listeners()) l.c(ended, error);
    }

    private List<i_2> listeners() {
        return new ArrayList<>(sessionListeners);
    }
}
