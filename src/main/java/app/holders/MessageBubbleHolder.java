package app.holders;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

import app.chat.message.Corner;
import app.model.ColorOption;
import app.model.DateTimeSeparator;
import app.model.Message;
import app.model.TextSizeConfig;
import app.model.User;

/**
 * The contract between the chat adapters and a bubble row (text, photo, sticker, voice, contact).
 * A row overrides the slots it draws; the others keep these empty defaults.
 */
public interface MessageBubbleHolder extends holders.MessageBubbleHolder {
    void bindMessage(Message message, boolean isTail, TextSizeConfig config);

    View getClickableView();

    default boolean isCornerEnabled() {
        return true;
    }

    /** Corners that touch a neighbour of the same sender: TOP_* joins the row above, BOTTOM_* the row below. */
    default void setCorners(List<Corner> corners) {
    }

    /** The colour rules that match this message (app/messages/MessageAdapter's filter). */
    default void setReactions(List<ColorOption> colors) {
    }

    default void bindReplyPreview(Message message, User sender, User statusOwner) {
    }

    default void bindQuotedMessage(Message message, Message quoted, User quotedSender) {
    }

    default boolean isAvatarEnabled() {
        return false;
    }

    default void setAvatar(int visibility, Bitmap avatar) {
    }

    default void bindSenderName(User sender) {
    }

    default void bindStatus(Message message, boolean isLast, boolean selectionMode, Bitmap bitmap, boolean registered, List<ColorOption> colors) {
    }

    default void finishBinding() {
    }
    // The preview's adapter (app/preview/MessageAdapter) calls the same slots by these names (holders.MessageBubbleHolder).

    default boolean hasCorners() {
        return isCornerEnabled();
    }

    /** Called after setCorners; the rows apply their corners in setCorners, so nothing is left to do. */
    default void clearCorners() {
    }

    default void bind(Message message, boolean isTail, TextSizeConfig config) {
        bindMessage(message, isTail, config);
    }

    default void setColors(List<ColorOption> colors) {
        setReactions(colors);
    }

    /** Called before bindStatus; the rows set their status views up in bindStatus. */
    default void setUpStatus() {
    }

    default void bindReply(Message message, Message quoted, User quotedSender) {
        bindQuotedMessage(message, quoted, quotedSender);
    }

    default void bindStatusReply(Message message, User sender, User statusOwner) {
        bindReplyPreview(message, sender, statusOwner);
    }

    default boolean hasAvatar() {
        return isAvatarEnabled();
    }

    /** The date separator above the row; rows without one ignore it. */
    default void setSeparator(DateTimeSeparator separator) {
        if (this instanceof SeparatorViewHolder) {
            ((SeparatorViewHolder) this).bind(separator);
        }
    }

    default void showUser(User sender) {
        bindSenderName(sender);
    }

    default void finishBind() {
        finishBinding();
    }

    default View getClickView() {
        return getClickableView();
    }
}
