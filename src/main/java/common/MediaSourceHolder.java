/*
 * An immutable value: both fields are final and set only by the constructor.
 */
package common;

/**
 * The format of a track: its label and bitrate (-1 when unknown).
 */
public final class MediaSourceHolder {
    public final String label;
    public final int bitrate;

    public MediaSourceHolder(String label, int bitrate) {
        this.label = label;
        this.bitrate = bitrate;
    }
}
