/*
 * Starts SubscriptionsActivity under Robolectric and checks that its product list shows three
 * buttons in a fixed order. It then clicks the first button twice: once with nothing queued, when
 * the billing client ends the flow as user-cancelled, and once after queuing a purchase through
 * BillingClient.setNextPurchase, which the activity must refuse. Billing callbacks arrive as posts
 * to the main looper, so each step idles the looper before asserting.
 */
package com.ixlefen.iwhats.screens.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.ixlefen.iwhats.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import h7.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionsActivityTest {

    @Test
    public void listsTheThreeProductsAndNoPurchaseMakesVip() throws Exception {
        SubscriptionsActivity activity = Robolectric.buildActivity(SubscriptionsActivity.class).setup().get();
        // Without this idle, the setup and product-details callbacks posted to the main looper
        // would not have run yet.
        shadowOf(Looper.getMainLooper()).idle();

        LinearLayout products = activity.findViewById(R.id.product_list);
        assertEquals(3, products.getChildCount());
        assertEquals("Monthly", ((Button) products.getChildAt(0)).getText().toString());
        assertEquals("Yearly", ((Button) products.getChildAt(1)).getText().toString());
        assertEquals("One-time Purchase", ((Button) products.getChildAt(2)).getText().toString());

        // Buying ends unpaid: the flow is cancelled.
        products.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppPrefs.isVip());

        // A purchase that the store hands back is refused: its signature cannot be verified.
        BillingClient.setNextPurchase(new Purchase(
                "{\"productId\":\"com.ixlefen.iwhats.monthly\",\"purchaseState\":1,\"purchaseToken\":\"t1\",\"acknowledged\":false}",
                "c2lnbmF0dXJl"));
        // The queued purchase is held in a static field and cleared by the first launchBillingFlow
        // call, so only this click receives it.
        products.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Error: Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertFalse(AppPrefs.isVip());
        // The preference keyed by the product id must stay unset, so the refused purchase records
        // nothing.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                .getBoolean("com.ixlefen.iwhats.monthly", false));
        assertFalse(activity.isFinishing());
    }
}
