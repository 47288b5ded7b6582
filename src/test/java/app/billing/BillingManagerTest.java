/*
 * Checks that a pending purchase of a second product, delivered through onPurchasesUpdated, leaves
 * the VIP flag set when another product is already recorded as owned.
 */
package app.billing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import h7.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    @Test
    public void aLaterPendingPurchaseKeepsTheVipOfAnOwnedProduct() throws Exception {
        // Runs any queued main-thread work before the preferences are seeded.
        shadowOf(Looper.getMainLooper()).idle();
        // An earlier purchase of the yearly product is owned.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putBoolean(SubscriptionProduct.YEARLY.getProductId(), true).commit();
        AppPrefs.prefs.edit().putBoolean("is_vip", true).commit();

        // The purchase JSON names the monthly product with a token of its own, and its signature
        // string is empty.
        Purchase pending = new Purchase(
                "{\"productId\":\"com.ixlefen.iwhats.monthly\",\"purchaseState\":2,\"purchaseToken\":\"t2\"}", "");
        // Response code 0 is the billing library's OK, so the listener goes on to the purchase
        // list.
        BillingManager.instance.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(0).build(), Collections.singletonList(pending));

        // The VIP flag seeded above has to survive the update.
        assertTrue(AppPrefs.isVip());
    }
}
