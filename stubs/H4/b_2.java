// Stand-in for Play services' Tasks helper merged with Play Core's app-update component holder
// (H4.b_2): r = Tasks.forException, C = the shared update component.
package H4;

import com.google.android.gms.tasks.Task;

public final class b_2 {
    public static d_2 C;

    public static Task r(Exception exception) {
        Task task = new Task();
        task.complete(null, exception);
        return task;
    }
}
