// Stand-in for Play services' MediaLoadRequestData (t3.k_2): a = media.
package t3;

import com.google.android.gms.cast.MediaInfo;

import org.json.JSONObject;

public final class k_2 {
    public final MediaInfo a;

    public k_2(MediaInfo mediaInfo, Object queueData, Boolean autoplay, long currentTime, double playbackRate,
            long[] activeTrackIds, JSONObject customData, String credentials, String credentialsType,
            String atvCredentials, String atvCredentialsType, long requestId) {
        // Only media is kept; MediaLoadRequestData also keeps autoplay and position.
        this.a = mediaInfo;
    }
}
