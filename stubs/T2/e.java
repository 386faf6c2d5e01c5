// Stand-in for the ads SDK's AdSize (T2.e): width and height in dp; d marks an anchored
// adaptive size. i is the invalid size, k the plain 320x50 banner.
package T2;

public final class e {
    public static final e i = new e(0, 0);
    public static final e k = new e(320, 50);
    public final int a;
    public final int b;
    public boolean d;

    public e(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
