package app.billing;

import java.util.ArrayList;
import java.util.List;

import z2.g_2;

public final class PurchaseSyncContinuation extends fe.j_2 implements ee.p_2 {
    public final BillingManager manager;
    public final List purchases;
    public final g_2 billingResult;

    public PurchaseSyncContinuation(BillingManager billingManager, g_2 billingResult, List currentPurchases) {
        super(2);
        this.manager = billingManager;
        this.billingResult = billingResult;
        this.purchases = currentPurchases;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        g_2 result = (g_2) obj;
        List list = (List) obj2;
        List list2 = purchases;
        ArrayList arrayList = wd.h_2.g0(list2);
        BillingManager billingManager = manager;
        // The stored result and purchases are handled first. The new pair is handled next, and
        // only when both are non-null.
        billingManager.f(billingResult, arrayList);
        if (result != null && list != null) {
            billingManager.f(result, wd.h_2.g0(list));
        }
        // Stored state is cleared only when every result code is zero and both lists are empty. A
        // null new list counts as empty.
        if (billingResult.a == 0 && (result == null || result.a == 0)) {
            boolean isEmpty = list2.isEmpty();
            if (isEmpty && (list == null || list.isEmpty())) {
                // Nothing owned anymore: clear every stored product and the VIP flag
                for (SubscriptionProduct subscriptionProduct : SubscriptionProduct.values()) {
                    billingManager.savePurchaseState(subscriptionProduct.getProductId(), false);
                }
                billingManager.updateVipState(0, true);
            }
        }
        return vd.m_2.a;
    }
}
