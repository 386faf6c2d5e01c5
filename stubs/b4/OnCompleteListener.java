// Stand-in for Play services' OnCompleteListener.
package b4;

public interface OnCompleteListener {
    void onComplete(n_2 task);
}
