// Stand-in for Google Play Billing (billing 6.x, not served by the registry): only the members the app calls, under their real names.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
