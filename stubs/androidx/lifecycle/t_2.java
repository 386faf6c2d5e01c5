// Stand-in for androidx.lifecycle's Lifecycle (t_2).
package androidx.lifecycle;

public final class t_2 {
}
