// Stand-in for UMP's ConsentForm.OnConsentFormDismissedListener (error is null on a plain dismissal).
package consentform;

import errors.FormError;

public interface FormDismissedListener {
    void onFormDismissed(FormError error);
}
