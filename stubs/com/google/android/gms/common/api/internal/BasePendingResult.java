// Stand-in for Play services' BasePendingResult: holds a result and hands it to the callback (c0 =
// setResultCallback) once both are there.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

public class BasePendingResult {
    private Result result;
    private ResultCallback callback;

    public final void c0(ResultCallback callback) {
        this.callback = callback;
        deliver();
    }

    // Sets the result (setResult).
    public final void a(Result result) {
        this.result = result;
        deliver();
    }

    private void deliver() {
        // Delivery runs at once on the calling thread; the library posts it to a looper instead.
        if (result != null && callback != null) {
            ResultCallback cb = callback;
            callback = null;
            cb.onResult(result);
        }
    }
}
