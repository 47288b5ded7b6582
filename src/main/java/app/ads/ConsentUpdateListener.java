/*
 * Handles the result of a consent-information update. On success it shows the consent form if one
 * is available, and leaves ad start-up to ConsentFormDismissListener. Without a form it
 * initializes ads at once. A failed update also initializes ads, so a consent lookup error does
 * not block ads.
 */
package app.ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.ixlefen.iwhats.screens.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentHost activity;

    public ConsentUpdateListener(ConsentHost activity) {
        this.activity = activity;
    }

    /**
     * Failure is not retried or logged here; ads start as if consent were settled.
     */
    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ConsentHost activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$this_requestGDPR");
        AdsInitializer.initializeAds(activity);
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentHost activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$this_requestGDPR");
        ConsentInformation consentInformation = AdsInitializer.consentInformation;
        // The shared consent information must be set before the update is requested, or this
        // throws.
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        if (consentInformation.isConsentFormAvailable()) {
            // The SDK decides whether the form is actually shown; in both cases the dismiss
            // listener then checks canRequestAds before starting ads.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired((MainActivity) activity, new ConsentFormDismissListener(activity));
        } else {
            AdsInitializer.initializeAds(activity);
        }
    }
}
