/*
 * Runs when the owned subscriptions arrive during a restore, holding the in-app result and list
 * captured earlier. Both lists go through onPurchasesUpdated, and when both queries succeed with
 * nothing owned it clears every product flag and VIP, because handlePurchases writes nothing for
 * an empty list.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;


public final class PurchaseSyncContinuation extends Lambda implements Function2 {
    public final BillingManager manager;
    public final List purchases;
    public final BillingResult billingResult;

    public PurchaseSyncContinuation(BillingManager billingManager, BillingResult billingResult, List currentPurchases) {
        super(2);
        this.manager = billingManager;
        this.billingResult = billingResult;
        this.purchases = currentPurchases;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BillingResult result = (BillingResult) obj;
        List list = (List) obj2;
        List list2 = purchases;
        // The in-app reply is replayed first, as a mutable copy of its list.
        List arrayList = CollectionsKt.toMutableList(list2);
        BillingManager billingManager = manager;
        billingManager.onPurchasesUpdated(billingResult, arrayList);
        if (result != null && list != null) {
            billingManager.onPurchasesUpdated(result, CollectionsKt.toMutableList(list));
        }
        // A null subscription result counts as success. Example: both results OK and both lists
        // empty set all three product flags false and VIP to state 0.
        if (billingResult.getResponseCode() == 0 && (result == null || result.getResponseCode() == 0)) {
            boolean isEmpty = list2.isEmpty();
            if (isEmpty && (list == null || list.isEmpty())) {
                // Nothing owned anymore: clear every stored product and the VIP flag
                for (SubscriptionProduct subscriptionProduct : SubscriptionProduct.values()) {
                    billingManager.savePurchaseState(subscriptionProduct.getProductId(), false);
                }
                billingManager.updateVipState(0, true);
            }
        }
        return Unit.INSTANCE;
    }
}
