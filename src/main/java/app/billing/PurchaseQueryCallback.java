package app.billing;

import java.util.ArrayList;

import logging.Logger;

import z2.g_2;
import z2.m_2;

/**
 * Receives product query results and adds them to the manager's shared set before handing off to
 * the next step of the query chain.
 */
public final class PurchaseQueryCallback implements m_2 {
    public final int kind;
    public final ee.a_2 completion;
    public final BillingManager manager;

    public PurchaseQueryCallback(BillingManager billingManager, SubscriptionFlow flow, int i) {
        this.kind = i;
        this.manager = billingManager;
        this.completion = flow;
    }

    @Override
    public final void b(g_2 queryResult, ArrayList purchaseList) {
        // Kind 0 also logs each item. Only a zero result code runs the completion, so a failed
        // query ends the chain here.
        switch (kind) {
            case 0:
                BillingManager billingManager = manager;
                ee.a_2 completion = this.completion;
                if (queryResult.a == 0) {
                    java.util.Iterator it = purchaseList.iterator();
                    while (it.hasNext()) {
                        String str = ((z2.l_2) it.next()).e;
                        Logger.log();
                    }
                    billingManager.purchases.addAll(purchaseList);
                    completion.d();
                    return;
                }
                Logger.log();
                return;
            default:
                BillingManager billingManager2 = manager;
                ee.a_2 completion2 = this.completion;
                if (queryResult.a == 0) {
                    billingManager2.purchases.addAll(purchaseList);
                    completion2.d();
                    return;
                }
                Logger.log();
                return;
        }
    }
}
