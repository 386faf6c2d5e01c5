/*
 * The work starts in the constructor. launch checks the index and the connection, copies the
 * channel and the chosen entry into a new StreamSource, and resolverFor maps the entry type to a
 * resolver. Each launch ends either in onFailed, onOffline or onUnsupported, or by handing the
 * stream to resolver.resolve.
 */
package playback;

import android.app.Activity;

import app.stream.CaptchaDialog;
import app.stream.ResolveStep;
import app.ui.AppUtils;

import callback.ResolveCallback;

import model.ContentEntry;
import model.MediaItem;
import model.StreamSource;

import resolve.Resolver;

/**
 * Resolves one of a channel's content entries: the entry's type names the resolver, which hands
 * the playable stream (or why there is none) to the callback.
 */
public final class StreamLauncher {
    public final Activity activity;
    public final MediaItem channel;
    public final boolean followProgram;
    public final int index;
    public final boolean forCast;
    public final ResolveCallback callback;

    public StreamLauncher(Activity activity, MediaItem channel, boolean followProgram, int index, boolean forCast,
                          boolean fromPlayer, ResolveCallback callback) {
        this.activity = activity;
        this.channel = channel;
        this.followProgram = followProgram;
        this.index = index;
        this.forCast = forCast;
        this.callback = callback;
        // Runs from the constructor, so the callback can fire before the caller holds the new
        // object.
        launch();
    }

    private void launch() {
        // An index outside streams (for example 2, for a channel with two entries) fails before
        // the connection is checked.
        if (index < 0 || index >= channel.streams.size()) {
            callback.onFailed();
            return;
        }
        // Without a connection nothing can resolve: the channel counts as offline.
        if (!AppUtils.isOnline(activity)) {
            callback.onOffline();
            return;
        }
        ContentEntry entry = channel.streams.get(index);
        StreamSource stream = new StreamSource();
        // id and title come from the channel and url from the entry. url takes the entry's data
        // whole, so for a type like referer it holds the full url$referer text.
        stream.id = channel.id;
        stream.title = channel.name;
        stream.url = entry.data;
        // The player screen always plays its streams itself (it passes forCast false).
        stream.forCast = forCast;
        stream.followProgram = followProgram;
        // Both live types map to the same resolver step, so this flag is the only thing that tells
        // them apart.
        stream.proxied = "live-proxied".equals(entry.type);
        Resolver resolver = resolverFor(entry.type);
        if (resolver == null) {
            callback.onUnsupported();
        } else {
            resolver.resolve(stream, callback);
        }
    }

    /**
     * The resolver a content type implies: ResolveStep's steps, or the captcha page; null for a
     * type this version does not know.
     */
    private Resolver resolverFor(String type) {
        // An unknown type returns null, and launch turns that into onUnsupported.
        switch (type) {
            case "drm": // url$base64(kid:key)
                return new ResolveStep(0);
            case "dailymotion": // video id, or channel:user
                return new ResolveStep(1);
            case "direct":
                return new ResolveStep(2);
            case "referer": // url$referer
                return new ResolveStep(3);
            case "rumble":
                return new ResolveStep(4);
            case "page": // a page whose <source> is the stream
                return new ResolveStep(5);
            case "segments": // page$pattern[$referer[$base]]
                return new ResolveStep(6);
            case "check":
                return new ResolveStep(7);
            case "live":
            case "live-proxied":
                return new ResolveStep(8);
            case "backend":
                return new ResolveStep(9);
            // The captcha resolver is the only one built with the activity.
            case "captcha":
                return new CaptchaDialog(activity);
            default:
                return null;
        }
    }
}
