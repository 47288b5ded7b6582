package app.billing;

import ee.p_2;

import java.util.List;

import logging.Logger;

import z2.g_2;
import z2.n_2;

/**
 * Passes a purchases query result on to a two-argument function.
 */
public final class PurchasesCallback implements n_2 {
    public final int kind;
    public final p_2 completion;

    public PurchasesCallback(p_2 function2, int i) {
        this.kind = i;
        this.completion = function2;
    }

    @Override
    public final void b(g_2 billingResult, List list) {
        // Both kinds pass the result and the list on unchanged. The default kind logs first.
        switch (kind) {
            case 0:
                p_2 completion = this.completion;
                completion.k(billingResult, list);
                return;
            default:
                p_2 completion2 = this.completion;
                Logger.log();
                completion2.k(billingResult, list);
                return;
        }
    }
}
