// Stand-in for Play services' Tasks helper merged with Play Core's app-update component holder
// (H4.b_2): r = Tasks.forException, C = the shared update component.
package H4;

import b4.n_2;

public final class b_2 {
    public static d_2 C;

    public static n_2 r(Exception exception) {
        n_2 task = new n_2();
        task.complete(null, exception);
        return task;
    }
}
