/*
 * All fields are static and shared. The comparator sorts diagonals by x and breaks ties by y, so
 * (2,5) comes before (2,7), which comes before (3,0).
 */
package app.mobile.ads;

import java.util.Comparator;
import java.util.concurrent.ExecutorService;

/**
 * State shared by every hub: the diff thread pool (created once under lock) and the order of a
 * diff's diagonals (by old position, then new position).
 */
public final class ExecutorHolder {
    public static final Object lock = new Object();
    public static ExecutorService executor;
    public static final Comparator<Diagonal> diagonalComparator = (a, b) ->
            a.x != b.x ? Integer.compare(a.x, b.x) : Integer.compare(a.y, b.y);
}
