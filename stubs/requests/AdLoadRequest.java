// Stand-in for the ads SDK's AdRequest as the ad loaders see it: parcel is what they send.
package requests;

import parcels.AdRequestParcel;

public final class AdLoadRequest {
    public final AdRequestParcel parcel = new AdRequestParcel();
}
