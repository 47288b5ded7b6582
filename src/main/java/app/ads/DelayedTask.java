/*
 * Main-thread runnable that InterstitialManager posts with a delay. One class serves both of the
 * manager's timers, and it acts directly on the manager's public fields.
 */
package app.ads;

import logging.DebugLog;

/**
 * id selects the action: 0 reloads the ad, and any other value clears the manager's pending flag.
 */
public final class DelayedTask implements Runnable {
    public final InterstitialManager manager;
    public final int id;

    public DelayedTask(InterstitialManager interstitialManager, int i) {
        this.id = i;
        this.manager = interstitialManager;
    }

    @Override
    public final void run() {
        int i = this.id;
        InterstitialManager interstitialManager = this.manager;
        switch (i) {
            case 0:
                DebugLog.log();
                // isLoading is cleared before loadAd, and loadAd only requests a new ad while no
                // ad is held.
                interstitialManager.isLoading = false;
                interstitialManager.loadAd();
                return;
            default:
                DebugLog.log();
                // scheduleLoad posts this task with id 1. Clearing pending here is the only shown
                // way a later scheduleLoad can post again.
                interstitialManager.pending = false;
                return;
        }
    }
}
