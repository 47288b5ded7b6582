// Stand-in for Google Play Billing (billing 6.x, not served by the registry): only the members the app calls, under their real names.
// Details carry the product id and type that were asked for; the stand-in has no store listing to give a name or price.
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }
}
