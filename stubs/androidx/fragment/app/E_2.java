// Stand-in for androidx's activity-result contracts (fragment.app.E_2); kind 3 (the only one
// used) starts an IntentSender for a result (the update flow).
package androidx.fragment.app;

public final class E_2 {
    public E_2(int kind) {
    }
}
