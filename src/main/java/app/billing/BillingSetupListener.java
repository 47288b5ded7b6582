/*
 * Setup callback for the subscriptions screen: when setup returns OK it starts the product-details
 * query for that screen; otherwise, and on disconnection, it only logs, so the screen gets no
 * products and no reconnect is tried.
 */
package app.billing;

import logging.Logger;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public final class BillingSetupListener implements BillingClientStateListener {
    public final BillingManager manager;
    public final SubscriptionScreen screen;

    public BillingSetupListener(BillingManager billingManager, SubscriptionScreen screen) {
        this.manager = billingManager;
        this.screen = screen;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            manager.querySubscriptions(screen);
        } else {
            Logger.log();
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        Logger.log();
    }
}
