/*
 * Receives product details, adds them to the manager's purchases set and then runs the completion,
 * which moves the product chain on. Kind 0 answers the subscription query from querySubscriptions
 * and logs each product id; any other kind answers the one-time product query and adds without
 * logging. On a non-OK response it only logs and the completion never runs, so the subscriptions
 * screen is not shown.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

import kotlin.jvm.functions.Function0;

import logging.Logger;


public final class PurchaseQueryCallback implements ProductDetailsResponseListener {
    public final int kind;
    public final Function0 completion;
    public final BillingManager manager;

    public PurchaseQueryCallback(BillingManager billingManager, SubscriptionFlow flow, int i) {
        this.kind = i;
        this.manager = billingManager;
        this.completion = flow;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult queryResult, List<ProductDetails> purchaseList) {
        switch (kind) {
            case 0:
                BillingManager billingManager = manager;
                Function0 completion = this.completion;
                if (queryResult.getResponseCode() == 0) {
                    java.util.Iterator it = purchaseList.iterator();
                    while (it.hasNext()) {
                        String str = ((ProductDetails) it.next()).getProductId();
                        Logger.log();
                    }
                    // Adding before invoking matters, since the next step, or the screen, reads
                    // this set.
                    billingManager.purchases.addAll(purchaseList);
                    completion.invoke();
                    return;
                }
                Logger.log();
                return;
            default:
                BillingManager billingManager2 = manager;
                Function0 completion2 = this.completion;
                if (queryResult.getResponseCode() == 0) {
                    billingManager2.purchases.addAll(purchaseList);
                    completion2.invoke();
                    return;
                }
                Logger.log();
                return;
        }
    }
}
