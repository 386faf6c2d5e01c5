// Stand-in for Play services' com.google.android.gms.cast.MediaStatus: what the receiver reports
// (C = media info, G = player state: 1 idle, 2 playing, 3 paused, 4 buffering, 5 loading).
package com.google.android.gms.cast;

public final class MediaStatus {
    public final MediaInfo C;
    public final int G;

    public MediaStatus(MediaInfo mediaInfo, int playerState) {
        this.C = mediaInfo;
        this.G = playerState;
    }
}
