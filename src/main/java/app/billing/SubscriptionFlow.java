package app.billing;

import androidx.appcompat.app.t0_2;

import com.ixlefen.iwhats.screens.subscriptions.SubscriptionsActivity;

import java.util.LinkedHashSet;
import java.util.List;

import ne.w_2;

import z2.p_2;
import z2.r;

/**
 * One step of the query chain. The constructor decides the step, and the two constructors differ
 * only in the order of the same two parameter types.
 */
public final class SubscriptionFlow extends fe.j_2 implements ee.a_2 {
    public final int label;
    public final BillingManager manager;
    public final SubscriptionScreen screen;

    /**
     * Label 0 delivers the collected results to the screen.
     */
    public SubscriptionFlow(SubscriptionScreen screen, BillingManager billingManager) {
        super(0);
        this.label = 0;
        this.screen = screen;
        this.manager = billingManager;
    }

    /**
     * Label 1 queries the one-time product, then runs a label 0 step.
     */
    public SubscriptionFlow(BillingManager billingManager, SubscriptionScreen screen) {
        super(0);
        this.label = 1;
        this.manager = billingManager;
        this.screen = screen;
    }

    public final void invoke() {
        switch (label) {
            case 0:
                // The screen must be a SubscriptionsActivity. Nothing is posted once it is
                // finishing.
                SubscriptionsActivity activity = (SubscriptionsActivity) screen;
                LinkedHashSet list = manager.purchases;
                if (!activity.isFinishing()) {
                    activity.runOnUiThread(new t0_2(23, list, activity));
                }
                return;

            default:
                BillingManager billingManager = manager;
                SubscriptionScreen screen = this.screen;
                SubscriptionFlow subscriptionFlow = new SubscriptionFlow(screen, billingManager);
                String productId = SubscriptionProduct.ONE_TIME.getProductId();
                p_2 productParams = new p_2(null);
                productParams.b = productId;
                productParams.c = "inapp";
                List skuList = w_2.y(productParams.a());

                u2.c_2 paramsBuilder = new u2.c_2(16, 0);
                paramsBuilder.V(skuList);
                r queryParams = new r(paramsBuilder);
                billingManager.billingClient.c(queryParams, new PurchaseQueryCallback(billingManager, subscriptionFlow, 1));
                return;
        }
    }

    @Override
    public final Object d() {
        vd.m_2 unit = vd.m_2.a;
        invoke();
        return unit;
    }
}
