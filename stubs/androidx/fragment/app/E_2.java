// Stand-in for androidx's activity-result contracts (shrunk fragment.app.E_2); kind 3 starts an
// IntentSender for a result (the update flow), the others an Intent.
package androidx.fragment.app;

public final class E_2 {
    public final int kind;

    public E_2(int kind) {
        this.kind = kind;
    }
}
