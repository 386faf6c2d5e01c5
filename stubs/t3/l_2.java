// Stand-in for Play services' MediaMetadata (t3.l_2): C = images, D = the text fields.
package t3;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.images.WebImage;

public final class l_2 {
    public final List<WebImage> C = new ArrayList<>();
    public final Bundle D = new Bundle();

    /**
     * mediaType is dropped, unlike MediaMetadata, whose getMediaType returns it.
     */
    public l_2(int mediaType) {
    }

    // Checks a metadata key before use.
    public static void s(String key) {
        if (key == null || key.isEmpty()) throw new IllegalArgumentException("null and empty keys are not allowed");
    }
}
