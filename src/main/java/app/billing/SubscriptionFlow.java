/*
 * A two-step completion in the product-details chain, with the step chosen by label. Label 1 runs
 * after the subscription details are stored: it queries the one-time product and chains a label-0
 * instance behind that query. Label 0 runs last and hands the gathered details to the
 * subscriptions screen on the UI thread.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.ixlefen.iwhats.screens.subscriptions.SubscriptionsActivity;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionFlow extends Lambda implements Function0 {
    public final int label;
    public final BillingManager manager;
    public final SubscriptionScreen screen;

    /**
     * Argument order picks the step: screen first gives label 0, the showing step.
     */
    public SubscriptionFlow(SubscriptionScreen screen, BillingManager billingManager) {
        super(0);
        this.label = 0;
        this.screen = screen;
        this.manager = billingManager;
    }

    /**
     * Manager first gives label 1, the step that queries the one-time product.
     */
    public SubscriptionFlow(BillingManager billingManager, SubscriptionScreen screen) {
        super(0);
        this.label = 1;
        this.manager = billingManager;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        switch (label) {
            case 0:
                // The screen must be the subscriptions activity; any other implementation throws a
                // ClassCastException here.
                SubscriptionsActivity activity = (SubscriptionsActivity) screen;
                LinkedHashSet list = manager.purchases;
                // Nothing is shown once the activity is finishing; the manager's live set is
                // passed, not a copy.
                if (!activity.isFinishing()) {
                    activity.runOnUiThread(() -> activity.showProducts(list));
                }
                return Unit.INSTANCE;

            default:
                BillingManager billingManager = manager;
                SubscriptionScreen screen = this.screen;
                SubscriptionFlow subscriptionFlow = new SubscriptionFlow(screen, billingManager);
                String productId = SubscriptionProduct.ONE_TIME.getProductId();
                QueryProductDetailsParams.Product productParams = QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build();
                List skuList = CollectionsKt.listOf(productParams);

                QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder().setProductList(skuList).build();
                billingManager.billingClient.queryProductDetailsAsync(queryParams, new PurchaseQueryCallback(billingManager, subscriptionFlow, 1));
                return Unit.INSTANCE;
        }
    }

}
