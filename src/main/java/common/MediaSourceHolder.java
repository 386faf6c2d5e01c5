package common;

/**
 * The format of a track: its id, label, language and bitrate (-1 when unknown).
 */
public final class MediaSourceHolder {
    public final String id;
    public final String label;
    public final String language;
    public final int bitrate;

    public MediaSourceHolder(String id, String label, String language, int bitrate) {
        this.id = id;
        this.label = label;
        this.language = language;
        this.bitrate = bitrate;
    }
}
