package app.ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import h7.m_2;

import logging.DebugLog;

/**
 * Runs after the consent form closes, whether or not it was shown.
 */
public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentHost activity;

    public ConsentFormDismissListener(ConsentHost activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ConsentHost activity = this.activity;
        m_2.t(activity, "$this_loadForm");
        // A form error is only logged; the flow still goes on to the consent check below.
        if (formError != null) {
            formError.getMessage();
            DebugLog.log();
        }
        ConsentInformation consentInformation = AdsInitializer.consentInformation;
        if (consentInformation == null) {
            m_2.g0("consentInformation");
            throw null;
        }
        // Ads start only if the stored consent allows requests; otherwise nothing more happens
        // here.
        if (consentInformation.canRequestAds()) {
            AdsInitializer.initializeAds(activity);
        }
    }
}
