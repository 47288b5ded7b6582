package com.ixlefen.iwhats.screens.subscriptions;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.ProductDetails;
import com.ixlefen.iwhats.R;

import java.util.Collection;

import app.billing.BillingManager;
import app.billing.BillingSetupListener;
import app.billing.PurchaseFlowListener;
import app.billing.RestoreSetupListener;
import app.billing.SubscriptionProduct;
import app.billing.SubscriptionScreen;
import app.billing.VipStatusListener;

/**
 * The VIP offer: lists the products that BillingManager.querySubscriptions delivers, buys one through the purchase
 * flow, restores one-time purchases; closes once VIP. Opened with SHOULD_SHOW_COUNT_DOWN (always false here).
 */
public final class SubscriptionsActivity extends AppCompatActivity implements SubscriptionScreen, VipStatusListener {
    private BillingManager manager;
    private LinearLayout productList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriptions);
        productList = findViewById(R.id.product_list);
        manager = BillingManager.instance;
        // The billing messages (errors, "Purchased") show while this screen is open.
        manager.showErrors = true;
        manager.addVipListener(this);
        findViewById(R.id.restore_button).setOnClickListener(v -> manager.startConnection(new RestoreSetupListener(manager)));
        manager.startConnection(new BillingSetupListener(manager, this));
    }

    @Override
    protected void onDestroy() {
        manager.showErrors = false;
        super.onDestroy();
    }

    /** One button per product, named by its SubscriptionProduct; a tap starts its purchase flow. */
    public final void showProducts(Collection<ProductDetails> details) {
        productList.removeAllViews();
        for (ProductDetails detail : details) {
            for (SubscriptionProduct product : SubscriptionProduct.values()) {
                if (product.getProductId().equals(detail.getProductId())) {
                    Button button = new Button(this);
                    button.setText(product.getDisplayName());
                    button.setOnClickListener(v -> manager.startConnection(new PurchaseFlowListener(manager, product, this)));
                    productList.addView(button);
                }
            }
        }
    }

    @Override
    public void onVipChanged(int state) {
        if (state == 1) {
            finish();
        }
    }
}
