// Stand-in for Play services' com.google.android.gms.common.api.ResultCallback.
package com.google.android.gms.common.api;

public interface ResultCallback {
    void onResult(Result result);
}
