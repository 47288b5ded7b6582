/*
 * Delivers one ad event to the listener held by an AdEventCallback when run. It picks the listener
 * method from an integer type code and passes the stored string as the argument.
 */
package com.vungle.warren;

public final class CallbackRunnable implements Runnable {
    public final String arg;
    public final AdEventCallback target;
    public final int type;

    public CallbackRunnable(AdEventCallback adEventCallback, String str, int i) {
        this.type = i;
        this.target = adEventCallback;
        this.arg = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Codes 0 to 5 call creativeId, onAdStart, onAdEnd, onAdClick, onAdLeftApplication and
        // onAdRewarded in that order. Every other value calls onAdViewed, including negatives, so
        // type 9 reports a view.
        switch (this.type) {
            case 0:
                this.target.listener.creativeId(this.arg);
                return;
            case 1:
                this.target.listener.onAdStart(this.arg);
                return;
            case 2:
                this.target.listener.onAdEnd(this.arg);
                return;
            case 3:
                this.target.listener.onAdClick(this.arg);
                return;
            case 4:
                this.target.listener.onAdLeftApplication(this.arg);
                return;
            case 5:
                this.target.listener.onAdRewarded(this.arg);
                return;
            default:
                this.target.listener.onAdViewed(this.arg);
                return;
        }
    }
}
