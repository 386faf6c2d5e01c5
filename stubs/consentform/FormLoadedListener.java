// Stand-in for UMP's OnConsentFormLoadSuccessListener.
package consentform;

import consent.ConsentPrompt;

public interface FormLoadedListener {
    void onFormLoaded(ConsentPrompt consentPrompt);
}
