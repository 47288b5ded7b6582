/*
 * The three store products on offer: monthly and yearly subscriptions of type "subs" and a
 * one-time product of type "inapp", each with a fixed store id and a name used in toasts.
 */
package app.billing;

import kotlin.NoWhenBranchMatchedException;

public enum SubscriptionProduct {
    MONTHLY,
    YEARLY,
    ONE_TIME;

    SubscriptionProduct() {}

    public final String getProductId() {
        // Ids and display names are chosen by ordinal, so reordering the constants would swap
        // them.
        switch (ordinal()) {
            case 0:
                return "com.ixlefen.iwhats.monthly";
            case 1:
                return "com.ixlefen.iwhats.yearly";
            case 2:
                return "com.ixlefen.iwhats.one_time_purchase";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getProductType() {
        switch (this) {
            case ONE_TIME:
                return "inapp";
            default:
                return "subs";
        }
    }

    public final String getDisplayName() {
        switch (ordinal()) {
            case 0:
                return "Monthly";
            case 1:
                return "Yearly";
            case 2:
                return "One-time Purchase";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
