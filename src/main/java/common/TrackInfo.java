/*
 * An immutable pair of group and index, both final and set only by the constructor.
 */
package common;

/**
 * A selected track: its group (0 variants, 1 audio, 2 subtitles) and its index in that group.
 */
public final class TrackInfo {
    public final int group;
    public final int index;

    public TrackInfo(int group, int index) {
        this.group = group;
        this.index = index;
    }
}
