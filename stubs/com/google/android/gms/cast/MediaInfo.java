// Stand-in for Play services' com.google.android.gms.cast.MediaInfo (C = content id, F = metadata;
// the constructor takes the library's full argument list).
package com.google.android.gms.cast;

import t3.l_2;

public final class MediaInfo {
    public final String C;
    public final l_2 F;
    public final String customData;
    public final String contentUrl;

    public MediaInfo(String contentId, int streamType, String contentType, l_2 metadata, long duration,
            Object tracks, Object textTrackStyle, String customData, Object adBreaks, Object adBreakClips,
            String entity, Object vmapAdsRequest, long startAbsoluteTime, String atvEntity, String contentUrl,
            String hlsSegmentFormat, String hlsVideoSegmentFormat) {
        // Only four of the arguments are kept; the library's MediaInfo stores every one.
        this.C = contentId;
        this.F = metadata;
        this.customData = customData;
        this.contentUrl = contentUrl;
    }
}
