package app.billing;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.z_2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzb;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import prefs.AppPrefs;

import security.PurchaseVerifier;

import z2.a_2;
import z2.g_2;
import z2.o_2;
import z2.p_2;
import z2.q_2;
import z2.r;
import z2.u_2;
import z2.w_2;

/**
 * Holds one billing client, the product query results in insertion order, and weak references to
 * VIP listeners. Purchase flags are stored in "MyPref", keyed by product id.
 */
public final class BillingManager implements o_2 {
    public static BillingManager instance;
    public final Application application;
    public a_2 billingClient;
    public final LinkedHashSet purchases;
    public boolean showErrors;
    public final ArrayList listeners;

    public BillingManager(Application application) {
        this.application = application;
        this.billingClient = new a_2(application, this);
        this.purchases = new LinkedHashSet();
        this.listeners = new ArrayList();
    }

    public static final void showToast(BillingManager billingManager, String message) {
        // Toasts are suppressed unless showErrors is set.
        if (billingManager.showErrors) {
            Toast.makeText(billingManager.application, message, 0).show();
        }
    }

    public final void handlePurchases(List purchases) {
        // Each purchase updates its own product flag and the shared VIP flag, so with several
        // purchases the last one processed decides "is_vip".
        for (Purchase purchase : (List<Purchase>) purchases) {
            // Collect the product ids stored in the purchase JSON
            ArrayList productIds = new ArrayList();
            JSONObject json = purchase.c;
            // A "productIds" array takes precedence over a single "productId". With neither key,
            // the purchase matches no product and is skipped.
            if (json.has("productIds")) {
                JSONArray array = json.optJSONArray("productIds");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        productIds.add(array.optString(i));
                    }
                }
            } else if (json.has("productId")) {
                productIds.add(json.optString("productId"));
            }

            SubscriptionProduct subscription = null;
            // The first constant in declaration order whose id appears wins.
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

            // State 1 is verified before anything is stored. A failed or throwing check skips the
            // purchase, leaving its flag and VIP unchanged.
            if (purchase.a() == 1) {
                String originalJson = purchase.a;
                String signature = purchase.b;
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
                if (!json.optBoolean("acknowledged", true)) {
                    String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    g6.a_2 acknowledgeParams = new g6.a_2();
                    acknowledgeParams.a = purchaseToken;
                    a_2 client = this.billingClient;
                    x7.a_2 acknowledgeListener = new x7.a_2(22);

                    // Every failure branch reports its result to the same listener instead of
                    // throwing.
                    if (!client.b()) {
                        g_2 result = u_2.j;
                        client.f.I(k8.f_2.J(2, 3, result));
                        x7.a_2.b(result);
                    } else if (TextUtils.isEmpty(acknowledgeParams.a)) {
                        zzb.zzj("BillingClient", "Please provide a valid purchase token.");
                        g_2 result = u_2.g;
                        client.f.I(k8.f_2.J(26, 3, result));
                        x7.a_2.b(result);
                    } else if (client.l) {
                        if (client.i(new w_2(client, acknowledgeParams, acknowledgeListener, 1), 30000L,
                                new androidx.appcompat.widget.j_2(client, acknowledgeListener, 11), client.f()) == null) {
                            g_2 result = client.g();
                            client.f.I(k8.f_2.J(25, 3, result));
                            x7.a_2.b(result);
                        }
                    } else {
                        g_2 result = u_2.b;
                        client.f.I(k8.f_2.J(27, 3, result));
                        x7.a_2.b(result);
                    }
                }

                String productId = subscription.getProductId();
                SharedPreferences sharedPref = application.getSharedPreferences("MyPref", 0);
                // The toast appears only when the flag first changes from not owned to owned.
                if (!sharedPref.getBoolean(productId, false)) {
                    savePurchaseState(subscription.getProductId(), true);
                    String message = subscription.getProductType().equals("subs")
                            ? subscription.getDisplayName() + " Item Subscribed"
                            : subscription.getDisplayName() + " Purchased";
                    showToast(this, message);
                }
            } else if (purchase.a() == 2) {
                savePurchaseState(subscription.getProductId(), false);
            } else {
                // States other than 0, 1 and 2 are skipped without touching the VIP flag.
                if (purchase.a() != 0) {
                    continue;
                }
                savePurchaseState(subscription.getProductId(), false);
                showToast(this, "\"" + subscription.getDisplayName() + " Purchase Status Unknown\"");
            }
            // Only state 1 sets VIP. States 0 and 2 write it as false.
            updateVipState(purchase.a(), true);
        }
    }

    public final void launchPurchaseFlow(SubscriptionProduct product, Activity activity) {
        p_2 skuDetailsParams = new p_2(null);
        skuDetailsParams.b = product.getProductId();
        skuDetailsParams.c = product.getProductType();
        q_2 skuDetails = skuDetailsParams.a();

        u2.c_2 paramsBuilder = new u2.c_2(16, 0);
        paramsBuilder.V(ne.w_2.y(skuDetails));
        r BillingFlowPar = new r(paramsBuilder);
        // For subscriptions, a nonzero code from the client's a() check stops the query. One-time
        // products skip the check.
        if (product.getProductType().equals("subs") && this.billingClient.a().a != 0) {
            Logger.log();
        } else {
            this.billingClient.c(BillingFlowPar, new androidx.fragment.app.f_2(13, this, activity));
        }
    }

    /**
     * Reads only the three product flags, not "is_vip".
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

    public final void querySubscriptions(SubscriptionScreen screen) {
        // Cleared first so results from an earlier run do not pile up. The one-time results are
        // added by the next step.
        this.purchases.clear();
        SubscriptionFlow listener = new SubscriptionFlow(this, screen);
        q_2[] products = new q_2[2];
        p_2 skuDetailsParams1 = new p_2(null);
        skuDetailsParams1.b = SubscriptionProduct.MONTHLY.getProductId();
        skuDetailsParams1.c = "subs";
        products[0] = skuDetailsParams1.a();

        p_2 skuDetailsParams2 = new p_2(null);
        skuDetailsParams2.b = SubscriptionProduct.YEARLY.getProductId();
        skuDetailsParams2.c = "subs";
        products[1] = skuDetailsParams2.a();

        List skuDetails = ne.w_2.z(products);
        u2.c_2 paramsBuilder = new u2.c_2(16, 0);
        paramsBuilder.V(skuDetails);
        r queryParams = new r(paramsBuilder);

        // The query runs only when the client's a() check returns zero.
        if (this.billingClient.a().a == 0) {
            this.billingClient.c(queryParams, new PurchaseQueryCallback(this, listener, 0));
        } else {
            Logger.log();
        }
    }

    public final void updateVipState(int state, boolean save) {
        boolean status = state == 1;
        SharedPreferences sharedPref = AppPrefs.preferences;
        // Listeners are still notified when no preferences are available.
        if (sharedPref != null) {
            SharedPreferences.Editor edit = sharedPref.edit();
            edit.putBoolean("is_vip", status);
            edit.apply();
        }

        // Listeners that were collected are skipped but stay in the list.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            VipStatusListener listener = (VipStatusListener) ((WeakReference) it.next()).get();
            if (listener != null) {
                listener.onVipChanged(state);
            }
        }
    }

    @Override
    public final void f(g_2 billingResult, List purchases) {
        int i = billingResult.a;
        // A zero code with a null list falls through to the error toast.
        if (i == 0 && purchases != null) {
            handlePurchases(purchases);
        } else if (i == 7) {
            g6.a_2 queryPurchasesParams = new g6.a_2();
            queryPurchasesParams.a = "subs";
            z_2 queryParams = queryPurchasesParams.a();

            this.billingClient.d(queryParams, new n0.c_2(this, 24));
        } else if (i == 1) {
            Logger.log();
        } else {
            showToast(this, "Error " + billingResult.b);
        }
    }

    public final void queryInAppPurchases() {
        l6.a_2 paramPurch = new l6.a_2(this, 4);
        g6.a_2 queryPurchasesParams = new g6.a_2();
        queryPurchasesParams.a = "inapp";
        z_2 queryParams = queryPurchasesParams.a();

        this.billingClient.d(queryParams, new PurchasesCallback(paramPurch, 0));
    }

    /**
     * The product id is the key, so ids must stay stable for stored flags to keep their meaning.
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
