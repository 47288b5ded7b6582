// Stand-in for Google UMP consent (user-messaging-platform, not served by the registry): only the members the app calls. Consent is not required: the update succeeds, no form is available, ads may be requested.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
