package app.billing;

import logging.Logger;

import z2.b_2;
import z2.g_2;

public final class RestoreSetupListener implements b_2 {
    public final BillingManager manager;

    public RestoreSetupListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public final void a(g_2 billingResult) {
        // Restoring looks only at one-time ("inapp") purchases, and only after a zero setup code.
        if (billingResult.a == 0) {
            manager.queryInAppPurchases();
        } else {
            Logger.log();
        }
    }

    @Override
    public final void b() {
        Logger.log();
    }
}
