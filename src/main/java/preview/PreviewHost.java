package preview;

/** What the subscribe dialog asks of the preview's activity: the rewarded ad (true) or the subscriptions screen (false). */
public interface PreviewHost {
    void showAdOrSubscriptions(boolean showAd);
}
