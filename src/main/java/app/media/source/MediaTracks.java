/*
 * Holds one set of media tracks as unmodifiable lists and derives from them an ordered list of
 * distinct URIs. The constructor gathers URIs from the media items first, then from the video,
 * audio, text and other track lists through addUris, keeping first-seen order. withTracks narrows
 * the items, audio and text lists to the current selections through filterByGroup, leaves video
 * and other tracks empty, and builds a new instance. None of these methods changes an existing
 * instance.
 */
package app.media.source;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import common.MediaSourceHolder;
import common.TrackInfo;

public final class MediaTracks extends BaseMediaTracks {

    /**
     * Shared empty instance: every list and the map are empty, the source holder is null and the
     * flag is false, so its uris list is empty as well.
     */
    public static final MediaTracks EMPTY = new MediaTracks("", Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
            Collections.emptyList(), Collections.emptyList(), null, Collections.emptyList(), false, Collections.emptyMap(), Collections.emptyList());

    public final List items;
    /**
     * Distinct URIs in first-seen order: media items first, then video, audio, text and other
     * tracks.
     */
    public final List uris;
    public final List audioTracks;
    public final List textTracks;
    public final MediaSourceHolder sourceFactory;
    public final List extras;
    public final Map metadata;
    public final List chapters;

    public MediaTracks(String trackId, List tracks, List mediaItems, List videoTracks, List audioTracks,
                       List textTracks, List otherTracks, MediaSourceHolder mediaSource,
                        List extras, boolean isCancelled,
                       Map metadata, List chapters) {
        super(trackId, tracks, isCancelled);
        final ArrayList newUris = new ArrayList<>();
        // Media item URIs are added even when null, since only duplicates are skipped, while
        // addUris also skips null; contains is a linear scan, so building the list takes time
        // quadratic in the number of entries.
        for (int i = 0; i < mediaItems.size(); i++) {
            // Every element of mediaItems must be a MediaItemSource, and every element of the
            // track lists a LoadItem, or the casts throw ClassCastException.
            Uri t = ((MediaItemSource) mediaItems.get(i)).uri;
            if (!newUris.contains(t)) newUris.add(t);
        }
        addUris(videoTracks, newUris);
        addUris(audioTracks, newUris);
        addUris(textTracks, newUris);
        addUris(otherTracks, newUris);
        this.uris = Collections.unmodifiableList(newUris);
        this.items = Collections.unmodifiableList(mediaItems);
        Collections.unmodifiableList(videoTracks);
        this.audioTracks = Collections.unmodifiableList(audioTracks);
        this.textTracks = Collections.unmodifiableList(textTracks);
        Collections.unmodifiableList(otherTracks);
        this.sourceFactory = mediaSource;
        // extras may be null and then stays null; metadata, chapters and the list arguments must
        // not be null, because Collections.unmodifiableList and unmodifiableMap throw
        // NullPointerException on null.
        this.extras = extras != null ? Collections.unmodifiableList(extras) : null;
        this.metadata = Collections.unmodifiableMap(metadata);
        this.chapters = Collections.unmodifiableList(chapters);
    }

    @Override
    public final Object withTracks(List selected) {
        // Group numbers tie each list to the selections: 0 for media items, 1 for audio, 2 for
        // text; a TrackInfo with any other group selects nothing here.
        final List mediaItems = filterByGroup(items, 0, selected);
        List videoTracks = Collections.emptyList();
        final List audioTracks = filterByGroup(this.audioTracks, 1, selected);
        final List textTracks = filterByGroup(this.textTracks, 2, selected);
        List otherTracks = Collections.emptyList();
        // Going through the constructor recomputes the URIs from the narrowed lists; id, tracks,
        // source holder, extras, metadata and chapters carry over unchanged.
        return new MediaTracks(id, tracks, mediaItems, videoTracks, audioTracks, textTracks, otherTracks, sourceFactory, extras, isLive, metadata, chapters);
    }

    /**
     * Appends the URI of each LoadItem when it is non-null and not already in outUris, keeping
     * input order; an empty list adds nothing.
     */
    public static void addUris(List items, ArrayList outUris) {
        for (int i = 0; i < items.size(); i++) {
            Uri uri = ((LoadItem) items.get(i)).uri;
            if (uri != null && !outUris.contains(uri)) outUris.add(uri);
        }
    }

    // Keeps the items whose position is selected for the given group.
    public static ArrayList filterByGroup(List items, int group, List selected) {
        // The output follows the order of items, not of selected, and the break adds an item at
        // most once even if several selections match its index. Example: items [a, b, c], group 1
        // and selections (1,2), (2,0), (1,0) give [a, c].
        final ArrayList newItems = new ArrayList<>(selected.size());
        for (int i = 0; i < items.size(); i++) {
            final Object item = items.get(i);
            for (int j = 0; j < selected.size(); j++) {
                TrackInfo track = (TrackInfo) selected.get(j);
                if (track.group == group && track.index == i) {
                    newItems.add(item);
                    break;
                }
            }
        }
        return newItems;
    }
}
