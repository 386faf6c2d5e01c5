package app.media.source;

/**
 * The media playlist loaded before, which a new parse may build on.
 */
public final class LoadParams {
}
