package app.billing;

import logging.Logger;

import z2.b_2;
import z2.g_2;

public final class BillingSetupListener implements b_2 {
    public final BillingManager manager;
    public final SubscriptionScreen screen;

    public BillingSetupListener(BillingManager billingManager, SubscriptionScreen screen) {
        this.manager = billingManager;
        this.screen = screen;
    }

    @Override
    public final void a(g_2 billingResult) {
        // Only a zero setup code starts the subscription query. b() only logs and does not
        // reconnect.
        if (billingResult.a == 0) {
            manager.querySubscriptions(screen);
        } else {
            Logger.log();
        }
    }

    @Override
    public final void b() {
        Logger.log();
    }
}
