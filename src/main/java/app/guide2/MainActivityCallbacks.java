/*
 * Receives results for the main activity: the checked filter ids and the consent flow's
 * info-update, form-loaded and form-failed events. onInfoUpdated asks the activity to build the
 * form. onFormLoaded stores the prompt, then either shows it with an ActivityAction of kind 0 for
 * when it is dismissed, or starts mobile ads directly. A failed form shows a message and logs an
 * event.
 */
package app.guide2;

import app.ui.AppUtils;
import app.ui.ConfigStrings;

import consent.ConsentPrompt;
import consent.InfoUpdateListener;
import consent.ConsentStatusStore;
import consentform.FormFailedListener;
import consentform.FormLoadedListener;
import errors.FormError;
import results.ResultListener;

import gr.dranedor.app.mobile.ui.main.MainActivity;

import java.util.ArrayList;

public final class MainActivityCallbacks implements ResultListener, FormLoadedListener, FormFailedListener, InfoUpdateListener {
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList checkedIds) {
        this.activity.getClass();
        // The literal 998 is boxed to an Integer for contains. The static flag set here is read by
        // ChannelClickListener when a favourite is removed.
        MainActivity.favouritesChecked = checkedIds.contains(998);
    }

    /**
     * The consent information is up to date: the form is loaded next.
     */
    @Override
    public void onInfoUpdated() {
        this.activity.buildConsentForm();
    }

    @Override
    public void onFormFailed(FormError error) {
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        AppUtils.showMessage(mainActivity, ConfigStrings.consentErrorText);
        AppUtils.logEvent(ConfigStrings.consentErrorKey, null);
    }

    @Override
    public void onFormLoaded(ConsentPrompt consentPrompt) {
        MainActivity mainActivity = this.activity;
        mainActivity.consentForm = consentPrompt;
        ConsentStatusStore consentStore = mainActivity.consentController;
        boolean loaded;
        synchronized (consentStore.lock) {
            loaded = consentStore.loaded;
        }
        // Status 2: consent still has to be asked for
        if ((loaded ? consentStore.storage.prefs.getInt("consent_status", 0) : 0) == 2) {
            consentPrompt.show(mainActivity, new ActivityAction(mainActivity, 0));
        } else {
            mainActivity.initMobileAds();
        }
    }
}
