/*
 * Both methods return the same PlaylistParser whatever tracks or load params are passed, so every
 * playlist of a stream is read by one parser instance.
 */
package app.media.source;

import loading.MediaSource;

/**
 * Gives the parser for a stream's first playlist, and for the playlists loaded after it.
 */
public final class PlaylistParserFactory implements SourceFactory {
    private final PlaylistParser parser = new PlaylistParser();

    @Override
    public final MediaSource createSource(MediaTracks mediaTracks, LoadParams loadParams) {
        return parser;
    }

    @Override
    public final MediaSource getSource() {
        return parser;
    }
}
