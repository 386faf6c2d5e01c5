// Stand-in for Play Core's parcel helper; only its static state is read.
package review;

public final class ParcelUtils {
    public static final int marker = 0;
}
