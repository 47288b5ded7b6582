package holders;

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
 * A bubble row as the preview's adapter (app/preview/MessageAdapter) calls it; the rows implement it
 * through app.holders.MessageBubbleHolder, which maps each slot to its own name.
 */
public interface MessageBubbleHolder {
    boolean hasCorners();

    void setCorners(List<Corner> corners);

    void clearCorners();

    void bind(Message message, boolean isTail, TextSizeConfig config);

    void setColors(List<ColorOption> colors);

    void setUpStatus();

    void bindStatus(Message message, boolean isLast, boolean selectionMode, Bitmap bitmap, boolean registered, List<ColorOption> colors);

    void bindReply(Message message, Message quoted, User quotedSender);

    void bindStatusReply(Message message, User sender, User statusOwner);

    boolean hasAvatar();

    void setAvatar(int visibility, Bitmap avatar);

    void setSeparator(DateTimeSeparator separator);

    void showUser(User sender);

    void finishBind();

    View getClickView();
}
