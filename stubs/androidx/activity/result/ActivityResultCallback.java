// Stand-in for androidx.activity's ActivityResultCallback: gets the result code of a launch.
package androidx.activity.result;

public interface ActivityResultCallback {
    /**
     * Only the result code arrives in this stub; in androidx the callback receives the contract's
     * output object.
     */
    void onActivityResult(int resultCode);
}
