/*
 * Lets one row class serve the holder interfaces it extends through its own method names. Each
 * default here forwards a supertype slot unchanged to a local method: bindCaption to bindTitle,
 * setCorners to bindMargins, bindStatus to bindColors and setReactions to bindReactions. An
 * implementing row writes only the local methods, so a call made under either name runs the same
 * code.
 */
package holders;

import android.graphics.Bitmap;

import java.util.List;

import app.chat.message.Corner;
import app.holders.InfoViewHolder;
import app.holders.MessageBubbleHolder;
import app.model.ColorOption;
import app.model.Message;

/**
 * The received text row's own names for its slots (MessageReplyViewHolder). The adapters reach
 * the same slots through MessageBubbleHolder and InfoViewHolder.
 */
public interface MessageRelatedBindable extends MessageBubbleHolder, InfoViewHolder {
    void onBubbleBound(ColorOption option);

    void onBubbleStyleChanged(ColorOption option);

    void onAvatarLoaded(int index, Bitmap bmp);

    boolean isSelectionEnabled();

    boolean isLongPressEnabled();

    boolean canShowTail();

    void onAttach();

    void onDetach();

    void onUnbind();

    void onRecycle();

    void bindTitle(String title);

    void bindMargins(List list);

    void bindColors(Message message, boolean isLast, boolean selectionMode, Bitmap externalBitmap, boolean isRegistered, List colorList);

    void bindReactions(List icons);

    @Override
    default void bindCaption(String caption) {
        bindTitle(caption);
    }

    @Override
    default void setCorners(List<Corner> corners) {
        bindMargins(corners);
    }

    @Override
    default void bindStatus(Message message, boolean isLast, boolean selectionMode, Bitmap bitmap, boolean registered, List<ColorOption> colors) {
        bindColors(message, isLast, selectionMode, bitmap, registered, colors);
    }

    /**
     * The colour options arrive as the reactions list and are passed on as they are.
     */
    @Override
    default void setReactions(List<ColorOption> colors) {
        bindReactions(colors);
    }
}
