// Stand-in for Play services' OnSuccessListener.
package b4;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
