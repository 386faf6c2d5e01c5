// Stand-in for UMP's OnConsentFormLoadFailureListener / OnConsentInfoUpdateFailureListener.
package consentform;

import errors.FormError;

public interface FormFailedListener {
    void onFormFailed(FormError error);
}
