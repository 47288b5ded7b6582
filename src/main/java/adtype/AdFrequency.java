package adtype;

/** Which rewarded ad RewardAdManager holds: its ad type 1 (a rewarded ad) is 0 here, type 2 (a rewarded interstitial) is 1. */
public final class AdFrequency {
    private AdFrequency() {
    }

    public static int fromAdType(int adType) {
        return adType - 1;
    }
}
