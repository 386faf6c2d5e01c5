// Stand-in for androidx.lifecycle's Lifecycle (shrunk t_2): the owner's current state.
package androidx.lifecycle;

public final class t_2 {
    public static final int DESTROYED = 0, INITIALIZED = 1, CREATED = 2, STARTED = 3, RESUMED = 4;

    public int state = INITIALIZED;
}
