/*
 * Setup callback for a purchase: once setup returns OK it opens the purchase flow for the stored
 * product from the stored activity. A failed setup shows its debug message as a toast, which
 * appears only when showErrors is set. A dropped connection is only logged, with no reconnect.
 */
package app.billing;

import android.app.Activity;

import logging.Logger;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public final class PurchaseFlowListener implements BillingClientStateListener {
    public final Activity activity;
    public final BillingManager manager;
    public final SubscriptionProduct product;

    public PurchaseFlowListener(BillingManager billingManager, SubscriptionProduct subscriptionProduct, Activity activity) {
        this.manager = billingManager;
        this.product = subscriptionProduct;
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        int i = billingResult.getResponseCode();
        BillingManager billingManager = manager;
        if (i == 0) {
            billingManager.launchPurchaseFlow(product, activity);
        } else {
            BillingManager.showToast(billingManager, "Error " + billingResult.getDebugMessage());
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        Logger.log();
    }
}
