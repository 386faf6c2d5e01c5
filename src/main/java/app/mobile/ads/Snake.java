/*
 * Coordinates of one path through the old-by-new grid. diagonalSize takes the shorter side: start
 * (1,1) and end (4,3) give min(3,2) = 2.
 */
package app.mobile.ads;

/**
 * The middle path found in a range: from (startX, startY) to (endX, endY), x in the old list and
 * y in the new one; reverse when found by the backward pass.
 */
public final class Snake {
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    public boolean reverse;

    /**
     * The run of matching items: the shorter side, since a snake holds at most one extra step.
     */
    public final int diagonalSize() {
        return Math.min(endX - startX, endY - startY);
    }
}
