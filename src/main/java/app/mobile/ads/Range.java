/*
 * The bounds are half-open, so each size is end minus start; oldStart 2 and oldEnd 5 give oldSize
 * 3.
 */
package app.mobile.ads;

/**
 * A part of the old list [oldStart, oldEnd) and of the new list [newStart, newEnd) still to diff.
 */
public final class Range {
    public int oldStart;
    public int oldEnd;
    public int newStart;
    public int newEnd;

    public final int oldSize() {
        return oldEnd - oldStart;
    }

    public final int newSize() {
        return newEnd - newStart;
    }
}
