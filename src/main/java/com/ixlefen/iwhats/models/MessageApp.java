/*
 * Describes how a supported messaging app renders chats: where avatars and tails sit, which
 * features and message kinds it allows, and its default text sizes. WHATSAPP is the only constant,
 * at ordinal 0. Methods that switch on ordinal() throw NoWhenBranchMatchedException for any other
 * ordinal, so a new constant needs a case in each of them, while the methods that return a fixed
 * value apply to every app unchanged. The companion holds a static, replaceable list of supported
 * apps that starts as just WHATSAPP.
 */
package com.ixlefen.iwhats.models;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import kotlin.NoWhenBranchMatchedException;

import androidx.core.content.res.ResourcesCompat;

import com.ixlefen.iwhats.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import app.chat.message.VerticalAlignment;

import java.util.List;

import kotlin.collections.CollectionsKt;

public enum MessageApp {
    WHATSAPP;

    public static final Companion Companion = new Companion(null);
    /**
     * Shared across the process and read through the companion; it starts with one element, and a
     * setter call replaces the whole list rather than editing it.
     */
    private static List<? extends MessageApp> supportedApps = CollectionsKt.listOf(WHATSAPP);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the stored list itself, so callers see whichever list was last set.
         */
        public final List<? extends MessageApp> getSupportedApps() {
            return MessageApp.supportedApps;
        }

        public final void setSupportedApps(List<? extends MessageApp> list) {
            // Null is rejected with an exception before assignment, so this setter never makes the
            // field null.
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            MessageApp.supportedApps = list;
        }
    }

    public final VerticalAlignment avatarPosition() {
        // Example: WHATSAPP has ordinal 0, so this returns BOTTOM; any other ordinal reaches the
        // default branch and throws.
        switch (ordinal()) {
            case 0:
                return VerticalAlignment.BOTTOM;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final boolean dimModeAvailable() {
        switch (ordinal()) {
            case 0:
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final int getImage() {
        switch (ordinal()) {
            case 0:
                return R.drawable.ic_whatsapp;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final Drawable getDefaultWallpaper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        switch (ordinal()) {
            case 0:
                Resources resources = context.getResources();
                // Loaded with a null theme, so theme attributes are not resolved;
                // ResourcesCompat.getDrawable can return null, and this method passes that on.
                return ResourcesCompat.getDrawable(resources, R.drawable.whatsapp_bg, null);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns true for every constant without checking the ordinal, so it needs no change when a
     * constant is added.
     */
    public final boolean supportCorners() {
        return true;
    }

    public final boolean supportChangeBackground() {
        return true;
    }

    public final boolean supportChangeUserColor() {
        return true;
    }

    public final boolean supportAvatarInOneOneChat() {
        switch (ordinal()) {
            case 0:
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final VerticalAlignment tailPosition() {
        switch (ordinal()) {
            case 0:
                return VerticalAlignment.BOTTOM;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final boolean keepSpacingWithRepliedMessage() {
        return true;
    }

    public final boolean keepSpacingWithRepliedStatusMessage() {
        return true;
    }

    public final boolean keepSpacingWithDeletedMessage() {
        return true;
    }

    public final boolean alwaysShowUsername() {
        switch (ordinal()) {
            case 0:
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final boolean alwaysShowAvatarWhenMessageHasTimeSeparator() {
        switch (ordinal()) {
            case 0:
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final boolean alwaysShowUsernameInDeletedMessage() {
        return true;
    }

    public final boolean isAlwaysShowTailImageInFailedMessageStatus() {
        switch (ordinal()) {
            case 0:
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final boolean isAlwaysShowUsernameOfStickerMessageInGroupChat() {
        return true;
    }

    public final boolean supportStickerMessage() {
        return true;
    }

    public final boolean didSupportMessageStatus() {
        return true;
    }

    public final boolean didSupportAudioMessage() {
        return true;
    }

    public final boolean didSupportReplyMessage() {
        return true;
    }

    public final boolean didSupportReplyStatusMessage() {
        return true;
    }

    public final boolean didSupportMaskAsDeletedMessage() {
        return true;
    }

    /**
     * Fixed for all apps, whereas the reply, body, bottom, separator and username sizes below are
     * chosen per ordinal.
     */
    public final float defaultAudioDurationTextSize() {
        return 18.0f;
    }

    public final float defaultReplyMessageTextSize() {
        switch (ordinal()) {
            case 0:
                return 12.0f;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final float defaultReplyTitleTextSize() {
        switch (ordinal()) {
            case 0:
                return 13.0f;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final float defaultTextSize() {
        switch (ordinal()) {
            case 0:
                return 15.0f;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final float defaultBottomTextSize() {
        switch (ordinal()) {
            case 0:
                return 11.0f;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final float defaultSeparatorTextSize() {
        switch (ordinal()) {
            case 0:
                return 13.0f;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final float defaultUserNameTextSize() {
        switch (ordinal()) {
            case 0:
                return 14.0f;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Emoji sizes are larger than the matching text sizes: 16 against 14 for usernames, and 20
     * against 13 for separators.
     */
    public final float defaultUserNameEmojiTextSize() {
        return 16.0f;
    }

    public final float defaultSeparatorEmojiTextSize() {
        return 20.0f;
    }
}
