package app.billing;

import android.app.Activity;

import logging.Logger;

import z2.b_2;
import z2.g_2;

public final class PurchaseFlowListener implements b_2 {
    public final Activity activity;
    public final BillingManager manager;
    public final SubscriptionProduct product;

    public PurchaseFlowListener(BillingManager billingManager, SubscriptionProduct subscriptionProduct, Activity activity) {
        this.manager = billingManager;
        this.product = subscriptionProduct;
        this.activity = activity;
    }

    @Override
    public final void a(g_2 billingResult) {
        int i = billingResult.a;
        BillingManager billingManager = manager;
        // A zero setup code opens the purchase flow. Any other code shows the message, which
        // appears only when showErrors is set.
        if (i == 0) {
            billingManager.launchPurchaseFlow(product, activity);
        } else {
            BillingManager.showToast(billingManager, "Error " + billingResult.b);
        }
    }

    @Override
    public final void b() {
        Logger.log();
    }
}
