// Stand-in for Play services' com.google.android.gms.common.api.Status (C = status code, 0 success;
// D = message).
package com.google.android.gms.common.api;

public final class Status implements Result {
    public final int C;
    public final String D;

    public Status(int statusCode) {
        this(statusCode, null, null, null);
    }

    public Status(int statusCode, String message, Object resolution, Object connectionResult) {
        this.C = statusCode;
        // Resolution and connection result are dropped, unlike the library's Status.
        this.D = message;
    }
}
