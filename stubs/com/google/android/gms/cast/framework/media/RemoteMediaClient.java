// Stand-in for the Cast framework's RemoteMediaClient: the media channel of a cast
// session. The stand-in receiver keeps each load it gets and reports the status it is given.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import t3.k_2;
import u3.d_2;
import v3.m_2;

public class RemoteMediaClient {
    public abstract static class Callback {
        // Metadata updated.
        public void b() {
        }

        // Status updated.
        public void e() {
        }
    }

    public interface MediaChannelResult extends Result {
        MediaError getMediaError();
    }

    private final d_2 session;
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private MediaStatus status;
    // Every load request the receiver got, oldest first.
    public final List<k_2> loads = new ArrayList<>();
    // Errors the receiver answers the next loads with, one per load; empty: loads succeed.
    public final List<MediaError> loadErrors = new ArrayList<>();

    public RemoteMediaClient(d_2 session) {
        this.session = session;
    }

    public MediaStatus getMediaStatus() {
        return status;
    }

    public int getPlayerState() {
        return status == null ? 1 : status.G;
    }

    public void registerCallback(Callback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    // Whether the session's channel to the receiver is connected.
    public boolean v() {
        return session.i.g0 == 2;
    }

    // A request that fails at once because there is no connection.
    public static BasePendingResult s() {
        BasePendingResult result = new BasePendingResult();
        result.a(result(null));
        return result;
    }

    // Sends a request to the receiver.
    public static void w(m_2 request) {
        request.client.load(request);
    }

    private void load(m_2 request) {
        loads.add(request.data);
        if (!loadErrors.isEmpty()) {
            // A queued error answers the load at once and leaves the status and callbacks
            // untouched, whereas the library waits for the receiver's reply.
            request.a(result(loadErrors.remove(0)));
            return;
        }
        // Status turns to buffering and the callbacks fire on the calling thread before the result
        // is set, rather than when the receiver reports back as in the library.
        status = new MediaStatus(request.data.a, 4);
        for (Callback callback : callbacks) {
            callback.b();
            callback.e();
        }
        request.a(result(null));
    }

    // The receiver reports a new player state for its media.
    public void reportPlayerState(int playerState) {
        status = new MediaStatus(status == null ? null : status.C, playerState);
        for (Callback callback : callbacks) callback.e();
    }

    private static MediaChannelResult result(MediaError error) {
        return () -> error;
    }
}
