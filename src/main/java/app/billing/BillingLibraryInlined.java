package app.billing;

/**
 * Play Billing library code that R8 inlined into BillingManager.handlePurchases, kept here in its first-commit form:
 * Purchase.getProducts() (the product ids read from the purchase JSON) and BillingClient.acknowledgePurchase(...).
 * BillingManager calls those API members instead; this file is left out of the build.
 */
final class BillingLibraryInlined {
    static void productIds(Purchase purchase) {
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
    }

    static void acknowledgePurchase(Purchase purchase, JSONObject json) {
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
    }
}
