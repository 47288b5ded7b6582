/*
 * Forwards a purchases-query reply to a Kotlin two-argument callback. Kind 0 serves the in-app
 * query in queryInAppPurchases and passes the result straight on; any other kind, used for the
 * follow-up subscription query, logs first and then forwards the same result and list.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import logging.Logger;

import kotlin.jvm.functions.Function2;

public final class PurchasesCallback implements PurchasesResponseListener {
    public final int kind;
    public final Function2 completion;

    public PurchasesCallback(Function2 function2, int i) {
        this.kind = i;
        this.completion = function2;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        switch (kind) {
            case 0:
                Function2 completion = this.completion;
                completion.invoke(billingResult, list);
                return;
            default:
                Function2 completion2 = this.completion;
                Logger.log();
                completion2.invoke(billingResult, list);
                return;
        }
    }
}
