// Stand-in for Play services' com.google.android.gms.cast.CastStatusCodes.
package com.google.android.gms.cast;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class CastStatusCodes {
    public static String getStatusCodeString(int code) {
        switch (code) {
            case 0: return "SUCCESS";
            case 7: return "NETWORK_ERROR";
            case 8: return "INTERNAL_ERROR";
            case 13: return "ERROR";
            case 14: return "INTERRUPTED";
            case 15: return "TIMEOUT";
            case 2001: return "INVALID_REQUEST";
            case 2002: return "CANCELED";
            case 2005: return "APPLICATION_NOT_RUNNING";
            case 2007: return "MESSAGE_SEND_BUFFER_TOO_FULL";
            // Unlisted Cast codes such as 2000 fall through to the common names here, while the
            // library names them itself.
            default: return CommonStatusCodes.getStatusCodeString(code);
        }
    }
}
