/*
 * Runs when the consent form closes. It logs any form error and then starts ads only if the shared
 * consent information now allows ad requests. If the user declines, ads stay uninitialized.
 */
package app.ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.jvm.internal.Intrinsics;

import logging.DebugLog;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentHost activity;

    public ConsentFormDismissListener(ConsentHost activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ConsentHost activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$this_loadForm");
        // A form error is only logged and does not stop the flow, so a failed form still falls
        // through to the canRequestAds check.
        if (formError != null) {
            formError.getMessage();
            DebugLog.log();
        }
        ConsentInformation consentInformation = AdsInitializer.consentInformation;
        // Throws if AdsInitializer.consentInformation was never assigned before the form closed.
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        // When ads cannot be requested, nothing is initialized and no retry is scheduled.
        if (consentInformation.canRequestAds()) {
            AdsInitializer.initializeAds(activity);
        }
    }
}
