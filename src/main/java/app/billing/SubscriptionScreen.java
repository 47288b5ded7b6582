package app.billing;

/** The screen that BillingManager.querySubscriptions delivers the products to (SubscriptionsActivity). */
public interface SubscriptionScreen {
}
