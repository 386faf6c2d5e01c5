// Stand-in for Play services' com.google.android.gms.cast.MediaError (C = detailed error code).
package com.google.android.gms.cast;

public final class MediaError {
    public final Integer C;

    public MediaError(Integer detailedErrorCode) {
        this.C = detailedErrorCode;
    }
}
