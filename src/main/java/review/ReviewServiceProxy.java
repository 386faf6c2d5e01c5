/*
 * Client-side proxy that packs launchReviewFlow into a Parcel and sends it through the wrapped
 * IBinder; any result comes back through the callback binder, not as a reply.
 */
package review;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import callback.ReviewCallback;

public final class ReviewServiceProxy implements ReviewService, IInterface {
  public final IBinder binder;

  public ReviewServiceProxy(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public final IBinder asBinder() {
    return this.binder;
  }

  @Override
  public final void launchReviewFlow(String packageName, Bundle params, ReviewCallback finishedCallback) throws RemoteException {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    data.writeString(packageName);
    // value is unused; only the helper's static state is read
    int marker = ParcelUtils.marker;
    // Writes 1 as a presence marker before the Bundle, so params must be non-null, or
    // writeToParcel throws.
    data.writeInt(1);
    params.writeToParcel(data, 0);
    data.writeStrongBinder(finishedCallback);

    try {
      // Transaction code 2 with flag 1, IBinder.FLAG_ONEWAY, so no reply parcel is passed and the
      // call does not wait for the service.
      this.binder.transact(2, data, null, 1);
    } finally {
      // Recycling in finally returns the parcel to the pool even when transact throws.
      data.recycle();
    }
  }
}
