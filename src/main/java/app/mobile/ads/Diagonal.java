/*
 * A matching run: old items x to x+size-1 equal new items y to y+size-1.
 */
package app.mobile.ads;

/**
 * A run of size matching items starting at old position x and new position y.
 */
public final class Diagonal {
    public final int x;
    public final int y;
    public final int size;

    public Diagonal(int x, int y, int size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }
}
