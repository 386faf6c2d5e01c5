// Stand-in for the ads SDK's AdRequest parcel (the request as sent to the ad service).
package parcels;

public final class AdRequestParcel {
}
