/*
 * Binder interface for the remote in-app review service, with launchReviewFlow as its single call.
 */
package review;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import callback.ReviewCallback;

public interface ReviewService extends IInterface {
  void launchReviewFlow(String packageName, Bundle reviewParams, ReviewCallback callback) throws RemoteException;
}
