/*
 * Callback for VIP changes; it gets the raw purchase state, where 1 means VIP.
 */
package app.billing;

public interface VipStatusListener {
    void onVipChanged(int i);
}
