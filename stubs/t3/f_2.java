// Stand-in for the Cast API's MessageReceivedCallback (t3.f_2): a message from the receiver.
package t3;

public interface f_2 {
    void a(String message);
}
