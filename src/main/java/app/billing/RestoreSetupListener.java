/*
 * Setup callback for restoring purchases: once setup reports OK it asks the manager to read back
 * owned one-time products and subscriptions; a failed setup or a dropped connection is only
 * logged, with no retry.
 */
package app.billing;

import logging.Logger;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public final class RestoreSetupListener implements BillingClientStateListener {
    public final BillingManager manager;

    public RestoreSetupListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            manager.queryInAppPurchases();
        } else {
            Logger.log();
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        Logger.log();
    }
}
