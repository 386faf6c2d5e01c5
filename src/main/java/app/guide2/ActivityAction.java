/*
 * Runs one of two consent follow-ups for MainActivity, chosen by kind, either from perform or when
 * a consent form is dismissed. Kind 0 reads the stored consent status and starts mobile ads only
 * when it equals 3, then rebuilds the consent form. Every other kind only rebuilds the form.
 */
package app.guide2;

import consent.ConsentStatusStore;
import consentform.FormDismissedListener;
import errors.FormError;

import gr.dranedor.app.mobile.ui.main.MainActivity;

public final class ActivityAction implements FormDismissedListener {
    public final int kind;
    public final MainActivity activity;

    public ActivityAction(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public void onFormDismissed(FormError error) {
        // The FormError argument is ignored, so the same action runs whether or not the dismissal
        // carried an error.
        perform();
    }

    public final void perform() {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                ConsentStatusStore consentStore = mainActivity.consentController;
                boolean loaded;
                // The loaded flag is read under the store's lock. Until it is set, the status
                // counts as 0, so ads are not started.
                synchronized (consentStore.lock) {
                    loaded = consentStore.loaded;
                }
                if ((loaded ? consentStore.storage.prefs.getInt("consent_status", 0) : 0) == 3) {
                    mainActivity.initMobileAds();
                }
                mainActivity.buildConsentForm();
                break;
            default:
                this.activity.buildConsentForm();
                break;
        }
    }
}
