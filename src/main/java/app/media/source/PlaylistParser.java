/*
 * Reads the playlist one line at a time. Every tag line is kept in order; a stream-info tag waits
 * until the next uri line turns it into a variant; media tags are sorted by TYPE into audio,
 * subtitle or caption lists; an end-list tag closes the playlist. Relative uris are resolved
 * against the playlist's own uri. The lists of segments, sessions and other fields are left empty
 * or null.
 */
package app.media.source;

import android.net.Uri;

import common.MediaSourceHolder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import loading.MediaSource;

/**
 * Reads an HLS multivariant playlist into MediaTracks: its variants (#EXT-X-STREAM-INF and the
 * uri line after it) and its audio, subtitle and caption renditions (#EXT-X-MEDIA).
 */
public final class PlaylistParser implements MediaSource {

    @Override
    public final Object parse(Uri uri, InputStream input) throws IOException {
        ArrayList tags = new ArrayList<>();
        ArrayList variants = new ArrayList<>();
        ArrayList audio = new ArrayList<>();
        ArrayList text = new ArrayList<>();
        ArrayList captions = new ArrayList<>();
        boolean ended = false;
        String variantTag = null;
        // The stream is decoded as UTF-8 whatever the server declares.
        BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            // Trimming lets lines with surrounding spaces still match the startsWith checks below.
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (!line.startsWith("#")) {
                // A uri line with no pending #EXT-X-STREAM-INF is dropped, for example a segment
                // uri.
                if (variantTag != null) {
                    String bandwidth = attribute(variantTag, "BANDWIDTH");
                    MediaSourceHolder format = new MediaSourceHolder(attribute(variantTag, "RESOLUTION"),
                            bandwidth == null ? -1 : Integer.parseInt(bandwidth));
                    variants.add(new MediaItemSource(resolve(uri, line), format));
                    // Cleared so that a second uri line cannot reuse the same stream-info tag.
                    variantTag = null;
                }
                continue;
            }
            // Every tag line goes into tags, known or not, including the ones handled below.
            tags.add(line);
            if (line.startsWith("#EXT-X-STREAM-INF:")) {
                variantTag = line;
            } else if (line.startsWith("#EXT-X-ENDLIST")) {
                ended = true;
            } else if (line.startsWith("#EXT-X-MEDIA:")) {
                String type = attribute(line, "TYPE");
                String name = attribute(line, "NAME");
                String renditionUri = attribute(line, "URI");
                MediaSourceHolder format = new MediaSourceHolder(name, -1);
                // A rendition without URI keeps a null uri. NAME goes into both the format holder
                // and the item.
                LoadItem item = new LoadItem(renditionUri == null ? null : resolve(uri, renditionUri), format, name);
                // A rendition whose TYPE is something else, or missing, is parsed but dropped.
                if ("AUDIO".equals(type)) {
                    audio.add(item);
                } else if ("SUBTITLES".equals(type)) {
                    text.add(item);
                } else if ("CLOSED-CAPTIONS".equals(type)) {
                    captions.add(item);
                }
            }
        }
        // !ended is true when no #EXT-X-ENDLIST line appeared, so the playlist may still grow.
        return new MediaTracks(uri.toString(), tags, variants, Collections.emptyList(), audio, text, captions, null,
                null, !ended, Collections.emptyMap(), Collections.emptyList());
    }

    // An attribute's value, quoted or not, or null when the tag lacks it.
    private static String attribute(String tag, String name) {
        // The leading [:,] anchors the name at an attribute start, so BANDWIDTH does not match
        // inside AVERAGE-BANDWIDTH. For RESOLUTION=1280x720, group 2 is null and group 1 gives
        // 1280x720. For NAME="English", group 2 gives English without the quotes.
        Matcher matcher = Pattern.compile("[:,]" + name + "=(\"([^\"]*)\"|[^,]*)").matcher(tag);
        if (!matcher.find()) {
            return null;
        }
        return matcher.group(2) != null ? matcher.group(2) : matcher.group(1);
    }

    private static Uri resolve(Uri base, String reference) {
        // Uses java.net.URI resolution. A base of a/b/master.m3u8 with c.m3u8 gives a/b/c.m3u8,
        // and an absolute reference comes back unchanged.
        return Uri.parse(java.net.URI.create(base.toString()).resolve(reference).toString());
    }
}
