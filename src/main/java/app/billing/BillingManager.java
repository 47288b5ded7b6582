/*
 * Wraps one Play Billing client to list products, start purchases, restore owned items and keep a
 * stored VIP flag in step with what the store reports. Store replies end in handlePurchases, which
 * verifies each purchase, acknowledges it and writes a boolean under its product id in the
 * "MyPref" preferences; hasAnyPurchase reads those same flags back to pick the VIP value. The
 * client must be connected through startConnection, with a setup listener that calls
 * querySubscriptions, launchPurchaseFlow or queryInAppPurchases once setup succeeds. VIP changes
 * go to a shared preferences flag and to weakly held listeners.
 */
package app.billing;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import h7.AppPrefs;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import logging.Logger;

import security.PurchaseVerifier;


/**
 * Also the purchase listener of its own client, so every purchase-flow result arrives at
 * onPurchasesUpdated.
 */
public final class BillingManager implements PurchasesUpdatedListener {
    public static BillingManager instance;
    public final Application application;
    public BillingClient billingClient;
    /**
     * Holds ProductDetails, not Purchase objects: querySubscriptions clears it,
     * PurchaseQueryCallback adds to it, and the subscriptions screen is shown this set in
     * insertion order, monthly and yearly before the one-time product.
     */
    public final LinkedHashSet purchases;
    /**
     * Gates every toast from showToast; it starts false, so errors stay silent unless it is set.
     */
    public boolean showErrors;
    /**
     * Entries are WeakReference wrappers around VipStatusListener; a collected listener's entry is
     * skipped in updateVipState but is not removed.
     */
    public final ArrayList listeners;

    public BillingManager(Application application) {
        this.application = application;
        // enablePendingPurchases lets the store report purchases in pending state 2, which
        // handlePurchases stores as not owned.
        this.billingClient = BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build();
        this.purchases = new LinkedHashSet();
        this.listeners = new ArrayList();
    }

    /**
     * Shows a short toast on the application context, and only when showErrors is set.
     */
    public static final void showToast(BillingManager billingManager, String message) {
        if (billingManager.showErrors) {
            Toast.makeText(billingManager.application, message, 0).show();
        }
    }

    /** Starts the billing connection; the listener's setup callback goes on with the job. */
    public final void startConnection(BillingClientStateListener listener) {
        billingClient.startConnection(listener);
    }

    /** Held weakly: told the purchase state whenever VIP is written. */
    public final void addVipListener(VipStatusListener listener) {
        listeners.add(new WeakReference<>(listener));
    }

    public final void handlePurchases(List purchases) {
        // Each purchase updates its own product flag; "is_vip" is written once at the end and stays
        // set while any product is owned, so a pending purchase does not undo an earlier bought one.
        Integer lastState = null;
        // Each purchase is matched to the first product constant whose id is among its product
        // ids.
        for (Purchase purchase : (List<Purchase>) purchases) {
            // The purchase's product ids; with none it matches no product and is skipped.
            List<String> productIds = purchase.getProducts();

            SubscriptionProduct subscription = null;
            for (SubscriptionProduct candidate : SubscriptionProduct.values()) {
                if (productIds.contains(candidate.getProductId())) {
                    subscription = candidate;
                    break;
                }
            }
            if (subscription == null) {
                continue;
            }
            subscription.getDisplayName();
            Logger.log();

            // State 1 is PURCHASED; its JSON and signature must pass PurchaseVerifier before
            // anything is stored, and a failed or throwing check skips the purchase without
            // setting lastState.
            if (purchase.getPurchaseState() == 1) {
                String originalJson = purchase.getOriginalJson();
                String signature = purchase.getSignature();
                boolean isValid;
                try {
                    isValid = PurchaseVerifier.verify(originalJson, signature);
                } catch (IOException e) {
                    e.printStackTrace();
                    isValid = false;
                }
                if (!isValid) {
                    showToast(this, "Error: Invalid Purchase");
                    continue;
                }

                // Acknowledge the purchase if it has not been acknowledged yet
                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
                    // Acknowledgement runs asynchronously and its result is only logged, so the
                    // product flag below is written whether or not it succeeds.
                    this.billingClient.acknowledgePurchase(acknowledgeParams, result -> Logger.log());
                }

                String productId = subscription.getProductId();
                SharedPreferences sharedPref = application.getSharedPreferences("MyPref", 0);
                // The toast appears only on the change from not owned to owned, so handling the
                // same purchase again during a restore or an already-owned reply stays quiet.
                if (!sharedPref.getBoolean(productId, false)) {
                    savePurchaseState(subscription.getProductId(), true);
                    String message = subscription.getProductType().equals("subs")
                            ? subscription.getDisplayName() + " Item Subscribed"
                            : subscription.getDisplayName() + " Purchased";
                    showToast(this, message);
                }
            } else if (purchase.getPurchaseState() == 2) {
                // State 2 is PENDING: the product counts as not owned until the store reports it
                // purchased.
                savePurchaseState(subscription.getProductId(), false);
            } else {
                // State 0 is UNSPECIFIED_STATE; any other value is skipped and not recorded in
                // lastState.
                if (purchase.getPurchaseState() != 0) {
                    continue;
                }
                savePurchaseState(subscription.getProductId(), false);
                showToast(this, "\"" + subscription.getDisplayName() + " Purchase Status Unknown\"");
            }
            // Only the last handled purchase's state is kept. Example: monthly purchased and
            // verified, then yearly pending, gives monthly flag true, yearly flag false and
            // lastState 2; hasAnyPurchase sees monthly, so VIP is written with state 1.
            lastState = purchase.getPurchaseState();
        }
        // Only an owned product (state 1, verified) sets VIP. States 0 and 2 write it as false.
        if (lastState != null) {
            // With an empty list, or no purchase matching a product, lastState stays null and
            // neither the flag nor the listeners are touched.
            updateVipState(hasAnyPurchase() ? Purchase.PurchaseState.PURCHASED : lastState, true);
        }
    }

    /**
     * Needs a connected client; only this one product's details are queried, and the purchase
     * outcome arrives later through onPurchasesUpdated.
     */
    public final void launchPurchaseFlow(SubscriptionProduct product, Activity activity) {
        QueryProductDetailsParams.Product skuDetails = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(product.getProductId())
                .setProductType(product.getProductType())
                .build();

        QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder()
                .setProductList(CollectionsKt.listOf(skuDetails))
                .build();
        // For subscriptions, an unsupported feature stops the query. One-time products skip the
        // check.
        if (product.getProductType().equals("subs")
                && this.billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode() != 0) {
            Logger.log();
        } else {
            this.billingClient.queryProductDetailsAsync(queryParams, (result, details) -> {
                // The flow opens with the product's details; its result comes to onPurchasesUpdated.
                if (result.getResponseCode() == 0 && !details.isEmpty()) {
                    // Only one product was asked for, so the first details entry is the one to
                    // buy.
                    BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(details.get(0))
                            .build();
                    billingClient.launchBillingFlow(activity,
                            BillingFlowParams.newBuilder().setProductDetailsParamsList(CollectionsKt.listOf(params)).build());
                }
            });
        }
    }

    /**
     * True when the monthly, yearly or one-time flag is stored true, checked in that order with
     * the first hit returning; it reflects what was last written, not a fresh store query.
     */
    public final boolean hasAnyPurchase() {
        String productId = SubscriptionProduct.MONTHLY.getProductId();
        Context context = this.application;
        SharedPreferences sharedPref = context.getSharedPreferences("MyPref", 0);
        if (!sharedPref.getBoolean(productId, false)) {
            String productId2 = SubscriptionProduct.YEARLY.getProductId();
            SharedPreferences sharedPref2 = context.getSharedPreferences("MyPref", 0);
            if (!sharedPref2.getBoolean(productId2, false)) {
                String productId3 = SubscriptionProduct.ONE_TIME.getProductId();
                SharedPreferences sharedPref3 = context.getSharedPreferences("MyPref", 0);
                if (!sharedPref3.getBoolean(productId3, false)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Starts the chain that fills purchases for the screen: monthly and yearly details first, then
     * the one-time product through SubscriptionFlow, then the screen shows the set. Clearing first
     * drops details left from an earlier call.
     */
    public final void querySubscriptions(SubscriptionScreen screen) {
        this.purchases.clear();
        // This constructor gives label 1, so once the subscription details arrive the one-time
        // product is queried next instead of the screen being shown.
        SubscriptionFlow listener = new SubscriptionFlow(this, screen);
        QueryProductDetailsParams.Product[] products = new QueryProductDetailsParams.Product[2];
        products[0] = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(SubscriptionProduct.MONTHLY.getProductId())
                .setProductType("subs")
                .build();

        products[1] = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(SubscriptionProduct.YEARLY.getProductId())
                .setProductType("subs")
                .build();

        List skuDetails = CollectionsKt.listOf(products);
        QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder().setProductList(skuDetails).build();

        // The query runs only when subscriptions are supported.
        if (this.billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode() == 0) {
            this.billingClient.queryProductDetailsAsync(queryParams, new PurchaseQueryCallback(this, listener, 0));
        } else {
            // With subscriptions unsupported only a log happens, so the chain stops and the screen
            // gets no products.
            Logger.log();
        }
    }

    /**
     * State 1 becomes true for "is_vip" and every other value false; listeners get the raw state,
     * not the boolean. When AppPrefs.prefs is null the flag is not stored but listeners are still
     * told.
     */
    public final void updateVipState(int state, boolean save) {
        boolean status = state == 1;
        SharedPreferences sharedPref = AppPrefs.prefs;
        if (sharedPref != null) {
            SharedPreferences.Editor edit = sharedPref.edit();
            edit.putBoolean("is_vip", status);
            edit.apply();
        }

        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            // get() returns null once the listener has been collected; those entries are skipped.
            VipStatusListener listener = (VipStatusListener) ((WeakReference) it.next()).get();
            if (listener != null) {
                listener.onVipChanged(state);
            }
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        // Codes used: 0 OK, 7 ITEM_ALREADY_OWNED, 1 USER_CANCELED. A code of 0 with a null list
        // goes to the last branch and its error toast.
        int i = billingResult.getResponseCode();
        if (i == 0 && purchases != null) {
            handlePurchases(purchases);
        } else if (i == 7) {
            // Only the subscription type is queried here, whatever kind of product the
            // already-owned reply was about.
            QueryPurchasesParams queryParams = QueryPurchasesParams.newBuilder().setProductType("subs").build();

            // Already owned: the owned subscriptions are read back and handled.
            this.billingClient.queryPurchasesAsync(queryParams, (result, owned) -> handlePurchases(owned));
        } else if (i == 1) {
            // A cancel by the user is only logged, with no toast.
            Logger.log();
        } else {
            showToast(this, "Error " + billingResult.getDebugMessage());
        }
    }

    /**
     * Nesting the subscription query inside the in-app callback makes both results available
     * together, so PurchaseSyncContinuation can tell when nothing at all is owned.
     */
    public final void queryInAppPurchases() {
        // The owned one-time products, then the owned subscriptions; PurchaseSyncContinuation handles both.
        kotlin.jvm.functions.Function2<BillingResult, List, Unit> paramPurch = (inAppResult, inAppPurchases) -> {
            QueryPurchasesParams subsParams = QueryPurchasesParams.newBuilder().setProductType("subs").build();
            this.billingClient.queryPurchasesAsync(subsParams,
                    new PurchasesCallback(new PurchaseSyncContinuation(this, inAppResult, inAppPurchases), 1));
            return Unit.INSTANCE;
        };
        QueryPurchasesParams queryParams = QueryPurchasesParams.newBuilder().setProductType("inapp").build();

        // Kind 0 forwards the in-app reply straight to the lambda above.
        this.billingClient.queryPurchasesAsync(queryParams, new PurchasesCallback(paramPurch, 0));
    }

    /**
     * Writes one product's owned flag under its product id in "MyPref", the store that
     * hasAnyPurchase and handlePurchases read.
     */
    public final void savePurchaseState(String productId, boolean status) {
        Context context = this.application;
        SharedPreferences sharedPref = context.getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor edit = sharedPref.edit();
        edit.putBoolean(productId, status);
        edit.commit();
        edit.apply();
    }
}
