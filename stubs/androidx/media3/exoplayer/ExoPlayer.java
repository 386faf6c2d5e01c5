// Stand-in for Media3's ExoPlayer: decodes nothing; it records the stream URL and request headers
// it is given and reports playback states (buffering, then ready) to its listeners.
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class ExoPlayer {
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;

    public interface Listener {
        void onPlaybackStateChanged(int state);

        void onPlayerError(Exception error);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<Listener> listeners = new ArrayList<>();
    public String mediaUrl;
    public Map<String, String> requestHeaders = Collections.emptyMap();
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private boolean released;

    public ExoPlayer(Context context) {
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void setMediaUrl(String url, Map<String, String> headers) {
        mediaUrl = url;
        requestHeaders = headers;
    }

    /** Buffers, then reports ready on the next turn of the main loop. */
    public void prepare() {
        if (released) {
            return;
        }
        // Reports an error without media in this stub; Media3's prepare on an empty playlist moves
        // to STATE_ENDED instead.
        if (mediaUrl == null) {
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onPlayerError(new IllegalStateException("No media"));
            }
            return;
        }
        setState(STATE_BUFFERING);
        handler.post(() -> {
            if (!released && state == STATE_BUFFERING) {
                setState(STATE_READY);
            }
        });
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return state;
    }

    public void stop() {
        setState(STATE_IDLE);
    }

    public void release() {
        released = true;
        state = STATE_IDLE;
        listeners.clear();
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onPlaybackStateChanged(newState);
            }
        }
    }
}
