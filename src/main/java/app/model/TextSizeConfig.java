package app.model;

/**
 * The one row of fake_entity_common_settings: size differences (steps from the default size)
 * that the message style screen sets and the chat and preview apply, and the status-bar choice.
 */
public final class TextSizeConfig {
    public final int commonSettingsId;
    public int textSize;
    public int titleTextSizeDifference;
    public int headerIconSizeDifference;
    public int userNameTextSize;
    public int userAvatarSizeDifference;
    public int separatorTextSize;
    public int singleEmojiTextSizeDifference;
    public int bottomTextSize;
    public int inputBarIconsSizeDifference;
    public int inputBarPlaceholderDifference;
    public boolean isRabbitStatusBar;

    public TextSizeConfig(int commonSettingsId) {
        this.commonSettingsId = commonSettingsId;
    }
}
