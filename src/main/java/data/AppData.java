/*
 * Process-wide static state, not synchronized. findChannel searches allChannels, while
 * previousChannel and nextChannel step through visibleChannels by position, so they find nothing
 * for a channel that is not on screen.
 */
package data;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;

import model.MediaItem;

/**
 * The app's loaded data and session values. allChannels holds every channel of the last load;
 * visibleChannels is a copy of the list on screen, whose neighbours the mini controller steps
 * through.
 */
public final class AppData {
    public static ArrayList allChannels = new ArrayList();
    public static ArrayList visibleChannels = new ArrayList();
    public static ArrayList categories = new ArrayList();
    public static String token;
    public static String session;
    public static String region;
    /**
     * Seconds of the last programme fetch, -1 before the first.
     */
    public static long lastEpgFetch = -1L;

    public static MediaItem findChannel(String id) {
        // A linear search: the first channel with an equal id wins, and the result is null when
        // none matches.
        for (MediaItem channel : (ArrayList<MediaItem>) allChannels) {
            if (channel.id.equals(id)) {
                return channel;
            }
        }
        return null;
    }

    public static MediaItem previousChannel(String id) {
        int index = indexOf(id);
        // With A, B, C visible, the previous of A is null and the previous of B is A; an id not on
        // screen gives -1 and so null.
        return index > 0 ? (MediaItem) visibleChannels.get(index - 1) : null;
    }

    public static MediaItem nextChannel(String id) {
        int index = indexOf(id);
        // The size - 1 bound stops at the last row: with A, B, C visible, the next of C is null.
        return index != -1 && index < visibleChannels.size() - 1 ? (MediaItem) visibleChannels.get(index + 1) : null;
    }

    private static int indexOf(String id) {
        for (int i = 0; i < visibleChannels.size(); i++) {
            if (((MediaItem) visibleChannels.get(i)).id.equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unwraps context wrappers until an activity is found, or null.
     */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            // Activity is itself a ContextWrapper, so it is checked inside the loop; a base that
            // is not a wrapper, or null, ends the loop with null.
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
