/*
 * Binds one chat row holding a text message: the body text, an optional sender name, a reply
 * preview or quoted message above the text, the time and tail, the bubble tint, margins from
 * grouped corners and an optional date header. Each bind method writes to the shared
 * ChatTextItemBinding views, and the lifecycle hooks are empty, so a recycled row keeps every
 * property that the current bind calls do not set again. bindSenderName and bindMessage both set
 * the text view's top padding, so whichever runs later decides it. bindReplyPreview and
 * bindQuotedMessage both drive the reply container's visibility and width; each sets the reply
 * texts first and then measures them against the main text view to choose between WRAP_CONTENT and
 * MATCH_PARENT. Text sizes come from MessageApp defaults plus the optional TextSizeConfig offsets,
 * passed through c_2 helpers.
 */
package app.adapters;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import app.holder.HoldersKt;
import app.holders.InfoViewHolder;
import holders.MessageRelatedBindable;
import separators.DateSeparatorBindable;
import com.ixlefen.iwhats.models.ColorType;
import dates.DateUtils;
import zb.TextFormatter;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.imageutils.c_2;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.custom_view.gif_view.FakeGifView;
import com.ixlefen.iwhats.models.MessageApp;
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText;

import app.bindings.ChatTextItemBinding;
import app.chat.message.Corner;
import app.model.ColorOption;
import app.model.DateTimeSeparator;
import app.model.Message;
import app.model.TextSizeConfig;
import app.model.User;

import java.util.Date;
import java.util.List;

/**
 * ViewHolder dành cho tin nhắn văn bản nhận được (WhatsApp).
 * Hỗ trợ hiển thị reply preview, tin nhắn được trích dẫn, màu bubble,
 * header ngày và tin nhắn đã bị xoá.
 */
public class MessageReplyViewHolder extends RecyclerView.ViewHolder
        implements MessageRelatedBindable, DateSeparatorBindable, InfoViewHolder {

    /** Binding cho layout tin nhắn text */
    public final ChatTextItemBinding binding;
    /** Top padding of the text view as inflated, put back when a name is shown again */
    private final int textTopPadding;

    /** Khởi tạo ViewHolder từ binding */
    public MessageReplyViewHolder(ChatTextItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // This reads the padding before any bind call has touched the text view, so it holds the
        // inflated value; bindSenderName later uses it to undo the smaller top padding it sets
        // when the name is hidden.
        textTopPadding = getTextView().getPaddingTop();
        // The clickable overlay is made visible once here, and no bind method changes its
        // visibility afterwards.
        getClickableView().setVisibility(View.VISIBLE);
        // Clipping to the outline makes the reply image and gif views inside the container follow
        // the container's outline shape instead of drawing past it.
        getReplyMessageContainer().setClipToOutline(true);

        // Calling showReaction with null puts a new row into the same reaction state that
        // bindTitle(null) would leave it in.
        HoldersKt.showReaction(getReactionTextView(), null);
    }

    /* --------------------------------------------------------------
     *  Override interface cơ bản
     * -------------------------------------------------------------- */
    @Override public void onBubbleBound(@Nullable ColorOption option) { }
    /**
     * Both bubble hooks are no-ops; this holder tints its bubble from bindReactions through
     * applyBubbleTint.
     */
    @Override public void onBubbleStyleChanged(@Nullable ColorOption option) { }
    @Override public void onAvatarLoaded(int index, @Nullable Bitmap bmp) { }
    /**
     * Selection and long press are turned off for this row type, while canShowTail allows the tail
     * that bindMessage shows or hides.
     */
    @Override public boolean isSelectionEnabled() { return false; }
    @Override public boolean isLongPressEnabled() { return false; }
    @Override public boolean canShowTail() { return true; }
    /**
     * The attach, detach, unbind and recycle hooks do nothing, so nothing is reset between uses;
     * each bind method has to set every property it relies on.
     */
    @Override public void onAttach() { }
    @Override public void onDetach() { }
    @Override public void onUnbind() { }
    @Override public void onRecycle() { }

    /* --------------------------------------------------------------
     *  MessageRelatedBindable . base methods
     * -------------------------------------------------------------- */

    /** Bind tên user ở top của bubble (nếu cần hiển thị).
     *  Nếu user == null thì ẩn luôn UI tên. */
    @Override
    public void bindSenderName(@Nullable User user) {
        // With no user, the name view is hidden and the text view's top padding is replaced by the
        // c_2.l(6f) value, so the body text moves up into the space the name would have used.
        if (user == null) {
            getNameTextView().setVisibility(View.GONE);
            getTextView().setPaddingDirect(getTextView().getPaddingLeft(),
                    (int) c_2.l(itemView.getContext(), 6f),
                    getTextView().getPaddingRight(),
                    getTextView().getPaddingBottom());
            getTextView().setMinimumHeight((int) c_2.l(itemView.getContext(), 24f));
        } else {
            // Putting textTopPadding back undoes an earlier null-user bind on a recycled row;
            // without it, the row would keep the reduced top padding under a visible name.
            getTextView().setPaddingDirect(getTextView().getPaddingLeft(), textTopPadding,
                    getTextView().getPaddingRight(), getTextView().getPaddingBottom());
            getTextView().setMinimumHeight((int) c_2.l(itemView.getContext(), 24f));
            // The name's text and color both come from the same user, so the name is always
            // colored with that user's getColorValue().
            getNameTextView().setText(user.name);
            getNameTextView().setTextColor(user.getColorValue());
            getNameTextView().setVisibility(View.VISIBLE);
        }
    }

    /** Bind màu chữ */
    public void bindTextColor(@Nullable ColorOption option) {
        // A null option leaves the current color alone. bindMessage sets the text color on every
        // call, so this only takes effect if it runs after bindMessage.
        if (option != null) getTextView().setTextColor(option.color);
    }

    @Override
    public void bindTitle(@Nullable String title) {
        // The title is handed to the same reaction helper the constructor calls with null, so it
        // fills the reaction text view and not a separate title view.
        HoldersKt.showReaction(getReactionTextView(), title);
    }

    @Override
    public void bindMessage(Message msg, boolean showTail, @Nullable TextSizeConfig cfg) {
        // Apply size override từ config (nếu có)
        if (cfg != null) {
            // Sizes change only when a config is given; each is a MessageApp default plus an
            // offset, e.g. cfg.textSize = 2 gives c_2.n(defaultTextSize() + 2) in sp. With a null
            // config, sizes stay as a previous bind left them.
            MessageApp app = MessageApp.WHATSAPP;
            getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    c_2.n(app.defaultTextSize() + cfg.textSize));

            getNameTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    c_2.n(app.defaultUserNameTextSize() + cfg.userNameTextSize));
            // The name's emoji size reuses userNameTextSize but goes through c_2.l instead of
            // c_2.n, unlike the text sizes around it.
            getNameTextView().setEmojiSize((int) c_2.l(itemView.getContext(),
                    app.defaultUserNameEmojiTextSize() + cfg.userNameTextSize));

            getSeparatorTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    c_2.n(app.defaultSeparatorTextSize() + cfg.separatorTextSize));
            ((TextView) binding.timeTextView).setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    c_2.n(app.defaultBottomTextSize() + cfg.bottomTextSize));

            // The reply title and subtitle grow with cfg.textSize, the same offset as the body
            // text, and have no field of their own.
            getReplyTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    c_2.n(app.defaultReplyTitleTextSize() + cfg.textSize));
            getReplySubtitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    c_2.n(app.defaultReplyMessageTextSize() + cfg.textSize));
        }

        // Tin nhắn đã bị xoá: hiển thị thông báo in nghiêng kèm icon, không cập nhật giờ và tail
        if (msg.isRead) {
            // This branch runs when msg.isRead is true; it fixes the width between the c_2.l(72f)
            // and c_2.l(280f) values whatever the text length.
            getTextView().setTypeface(
                    ResourcesCompat.getFont(itemView.getContext(), R.font.sfuitext_italic));
            getTextView().setMaxWidth((int) c_2.l(itemView.getContext(), 280f));
            getTextView().setMinWidth((int) c_2.l(itemView.getContext(), 72f));
            // These paddings replace the whole set, including the top padding that bindSenderName
            // chose.
            getTextView().setPaddingDirect(
                    (int) c_2.l(itemView.getContext(), 8f),
                    (int) c_2.l(itemView.getContext(), 0f),
                    (int) c_2.l(itemView.getContext(), 8f),
                    (int) c_2.l(itemView.getContext(), 8f));

            // The trailing &#160; entities render as ten non-breaking spaces after the text. They
            // widen the last line and are not collapsed like plain spaces.
            String text = getContext().getString(R.string.whatsapp_received_a_deleted_message)
                    + " &#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;";
            // Flag 0 is Html.FROM_HTML_MODE_LEGACY, so the entities become real non-breaking space
            // characters in the displayed text.
            getTextView().setText(Html.fromHtml(text, 0));

            // icon bên trái
            ColorStateList colorStateList =
                    ColorStateList.valueOf(getContext().getColor(R.color.secondaryLabel));
            // One ColorStateList is used for both the text and the icon tint, so the label and its
            // icon always match.
            getTextView().setTextColor(colorStateList);
            Drawable drawable = ResourcesCompat.getDrawable(
                    itemView.getResources(), R.drawable.ic_circle_slash, null);
            // The icon goes on the left side; the regular branch below clears it, so a recycled
            // row does not keep it.
            getTextView().setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            TextViewCompat.setCompoundDrawableTintList(getTextView(), colorStateList);
            getTextView().setCompoundDrawablePadding(
                    (int) itemView.getResources().getDimension(R.dimen.dp4));
            // Because of this early return, a recycled row keeps the time text and tail visibility
            // from its earlier bind.
            return;

        } else {
            // Font, left icon and text color are reset here, undoing what the deleted-message
            // branch may have set on this view earlier.
            getTextView().setTypeface(
                    ResourcesCompat.getFont(getContext(), R.font.sfuitext_regular));
            getTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            getTextView().setTextColor(
                    ColorStateList.valueOf(itemView.getResources().getColor(
                            R.color.label, null)));

            // With no config the increase is 0, so the emoji sizes and widths below use their base
            // values.
            float sizeIncrease = (cfg != null) ? cfg.textSize : 0f;

            // When msg.isPhoneNumber() is true, the emoji count of msg.path picks the layout;
            // fewer emojis get larger glyphs.
            if (msg.isPhoneNumber()) {
                // kích thước hiển thị tuỳ theo số emoji trong nội dung
                int len = HoldersKt.emojiCount(msg.path);
                // Cases 1 to 3 set min and max width to the same value, which fixes the width;
                // e.g. one emoji with sizeIncrease 2 gives an emoji size of c_2.l(50) and a width
                // of c_2.l(76). Any other count, including 0, falls to the default case.
                switch (len) {
                    case 1:
                        getTextView().setEmojiSize((int) c_2.l(itemView.getContext(), 48f + sizeIncrease));
                        getTextView().setMaxWidth((int) c_2.l(itemView.getContext(), 74f + sizeIncrease));
                        getTextView().setMinWidth((int) c_2.l(itemView.getContext(), 74f + sizeIncrease));
                        getTextView().setPaddingDirect(
                                (int) c_2.l(itemView.getContext(), 12f),
                                (int) c_2.l(itemView.getContext(), 6f),
                                (int) c_2.l(itemView.getContext(), 12f),
                                (int) c_2.l(itemView.getContext(), 2f));
                        getTextView().setText(Html.fromHtml(
                                TextFormatter.toHtml(msg.path) + " &#160;&#160;&#160;&#160;&#160;&#160;&#160;", 0));
                        break;
                    case 2:
                        // Two emojis use size base 36 and a fixed width base of 88, with 0 right
                        // padding.
                        getTextView().setEmojiSize((int) c_2.l(itemView.getContext(), 36f + sizeIncrease));
                        getTextView().setMaxWidth((int) c_2.l(itemView.getContext(), 88f + sizeIncrease));
                        getTextView().setMinWidth((int) c_2.l(itemView.getContext(), 88f + sizeIncrease));
                        getTextView().setPaddingDirect(
                                (int) c_2.l(itemView.getContext(), 8f),
                                (int) c_2.l(itemView.getContext(), 6f),
                                (int) c_2.l(itemView.getContext(), 0f),
                                (int) c_2.l(itemView.getContext(), 2f));
                        getTextView().setText(Html.fromHtml(
                                TextFormatter.toHtml(msg.path) + " &#160;&#160;&#160;", 0));
                        break;
                    case 3:
                        // Three emojis use size base 24 and a fixed width base of 90.
                        getTextView().setEmojiSize((int) c_2.l(itemView.getContext(), 24f + sizeIncrease));
                        getTextView().setMaxWidth((int) c_2.l(itemView.getContext(), 90f + sizeIncrease));
                        getTextView().setMinWidth((int) c_2.l(itemView.getContext(), 90f + sizeIncrease));
                        getTextView().setPaddingDirect(
                                (int) c_2.l(itemView.getContext(), 10f),
                                (int) c_2.l(itemView.getContext(), 4f),
                                (int) c_2.l(itemView.getContext(), 8f),
                                (int) c_2.l(itemView.getContext(), 2f));
                        getTextView().setText(Html.fromHtml(
                                TextFormatter.toHtml(msg.path) + " &#160;&#160;&#160;&#160;&#160;&#160;", 0));
                        break;
                    default: // các trường hợp còn lại
                        // In the default case only the emoji size grows with the config; max and
                        // min width stay at the c_2.l(280f) and c_2.l(120f) values.
                        getTextView().setEmojiSize((int) c_2.l(itemView.getContext(), 18f + sizeIncrease));
                        getTextView().setMaxWidth((int) c_2.l(itemView.getContext(), 280f));
                        getTextView().setMinWidth((int) c_2.l(itemView.getContext(), 120f));
                        getTextView().setPaddingDirect(
                                (int) c_2.l(itemView.getContext(), 10f),
                                (int) c_2.l(itemView.getContext(), 2f),
                                (int) c_2.l(itemView.getContext(), 10f),
                                (int) c_2.l(itemView.getContext(), 2f));
                        getTextView().setText(Html.fromHtml(
                                TextFormatter.toHtml(msg.path) + " &#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;", 0));
                }
            } else {
                // Tin nhắn bình thường
                getTextView().setEmojiSize((int) c_2.l(itemView.getContext(), 18f + sizeIncrease));
                // Regular text allows any width between the c_2.l(72f) and c_2.l(280f) values, the
                // same range the deleted-message branch uses.
                getTextView().setMaxWidth((int) c_2.l(itemView.getContext(), 280f));
                getTextView().setMinWidth((int) c_2.l(itemView.getContext(), 72f));
                getTextView().setPaddingDirect(
                        (int) c_2.l(itemView.getContext(), 8f),
                        (int) c_2.l(itemView.getContext(), 0f),
                        (int) c_2.l(itemView.getContext(), 8f),
                        (int) c_2.l(itemView.getContext(), 8f));

                getTextView().setText(Html.fromHtml(
                        TextFormatter.toHtml(msg.path) + " &#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;", 0));
            }
        }

        // Hiển thị thời gian
        Date date = msg.getDate();
        ((TextView) binding.timeTextView).setText(
                date != null ? DateUtils.format(date, "HH:mm") : null);

        // Tail
        int visibility = showTail ? View.VISIBLE : View.INVISIBLE;
        // INVISIBLE, unlike GONE, keeps the tail's space in the layout, so bubbles line up whether
        // or not the tail shows; the shadow and the tail always get the same visibility.
        binding.tailShadowImageView.setVisibility(visibility);
        binding.tailImageView.setVisibility(visibility);
    }

    @Override
    public void bindReplyPreview(Message msg, @Nullable User author, @Nullable User you) {
        // Only a message with isExternal true and isRead false gets a status reply preview; any
        // other message just gets a three-line subtitle, and the container's visibility is left as
        // other calls set it.
        if (!(msg.isExternal && !msg.isRead)) {
            // không phải reply trạng thái
            getReplySubtitleTextView().setupMultiLines(3);
            return;
        }

        // xử lý reply trạng thái
        getReplyMessageContainer().setVisibility(View.VISIBLE);
        // The gif view and the spacer are hidden first; the width check at the end may show the
        // spacer again.
        getReplyGifView().setVisibility(View.GONE);
        binding.replySpace.setVisibility(View.GONE);

        // If either user is missing, the container is visible but its title, subtitle and image
        // keep whatever a previous bind put in them.
        if (author == null || you == null) {
            // thiếu thông tin user → bỏ qua phần còn lại
            return;
        }

        // Index 1 of the list is always `you`; `author` is only checked for null, and both the
        // color and the title name come from `you`.
        List<User> list = java.util.Arrays.asList(author, you);
        int color = list.get(1).getColorValue();
        getReplyTitleTextView().setTextColor(color);
        binding.replyLeadingSeparator.setBackgroundColor(color);

        // nếu có ảnh thì hiển thị kèm icon camera
        Bitmap bmp = msg.getExternalBitmap();
        // With a bitmap, the subtitle becomes one ellipsized line with a tinted camera icon on its
        // left; without one, the image is hidden and the subtitle can take up to three lines.
        if (bmp != null) {
            getReplyImageView().setImageBitmap(bmp);
            getReplyImageView().setVisibility(View.VISIBLE);

            // icon camera mặc định
            Drawable drawable = ResourcesCompat.getDrawable(itemView.getResources(),
                    R.drawable.ic_camera_fill_small, null);
            getReplySubtitleTextView().setCompoundDrawablesWithIntrinsicBounds(
                    drawable, null, null, null);

            TextViewCompat.setCompoundDrawableTintList(getReplySubtitleTextView(),
                    ColorStateList.valueOf(ContextCompat.getColor(
                            itemView.getContext(), R.color.secondaryLabel)));

            getReplySubtitleTextView().setCompoundDrawablePadding(
                    (int) itemView.getResources().getDimension(R.dimen.dp4));

            // 1 dòng duy nhất
            getReplySubtitleTextView().setSingleLine();
            // setSingleLine, setMaxLines(1) and setEllipsize(END) together keep a long media name
            // to one line ending in an ellipsis.
            getReplySubtitleTextView().setMaxLines(1);
            getReplySubtitleTextView().setSingleLine(true);
            getReplySubtitleTextView().setEllipsize(TextUtils.TruncateAt.END);
        } else {
            getReplyImageView().setVisibility(View.GONE);
            // The relative variant is used to clear the drawables here, while the camera icon
            // above is set through the absolute left slot.
            getReplySubtitleTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            getReplySubtitleTextView().setupMultiLines(3);
        }

        // tiêu đề = chuỗi owner_status với tên hiển thị của user
        getReplyTitleTextView().setText(getContext().getString(
                R.string.owner_status,
                list.get(1).getDisplayName(itemView.getContext())));
        // The subtitle shows msg.mediaName; it is set before measuring so that the width check
        // uses the new text.
        getReplySubtitleTextView().setText(msg.mediaName);

        // layout params
        ViewGroup.LayoutParams lp = getReplyMessageContainer().getLayoutParams();
        // The image's visibility is read after the branch above has set it, so a missing bitmap
        // adds 0 to the content width.
        int imgW = getReplyImageView().getVisibility() == View.GONE ? 0
                : (int) HoldersKt.dimen(this, R.dimen.whatsapp_reply_image_width);

        // The content width is the wider of the title and subtitle plus the image width; e.g.
        // title 120, subtitle 90 and image 50 give 170.
        double maxContentW = Math.max(
                HoldersKt.measureWidth(getReplyTitleTextView()),
                HoldersKt.measureWidth(getReplySubtitleTextView()))
                + imgW;

        // Content wider than the body text makes the container wrap it; otherwise it fills the
        // bubble and the spacer is shown. With 170 against a body width of 200, the result is
        // MATCH_PARENT plus the spacer.
        if (maxContentW > HoldersKt.measureWidth(getTextView())) {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.replySpace.setVisibility(View.VISIBLE);
        }
        // The params object was changed in place; passing it back through setLayoutParams is what
        // applies the new width to the layout.
        getReplyMessageContainer().setLayoutParams(lp);
    }

    @Override
    public void bindQuotedMessage(Message msg, @Nullable Message quoted,
                                  @Nullable User you) {
        // With nothing quoted, the container is hidden and none of its children are touched.
        if (quoted == null) {
            getReplyMessageContainer().setVisibility(View.GONE);
            return;
        }

        // The subtitle is reset to three lines here, since bindReplyPreview may have left it as a
        // single line.
        getReplyMessageContainer().setVisibility(View.VISIBLE);
        getReplySubtitleTextView().setupMultiLines(3);

        // tên và màu của người gửi tin được trích dẫn
        if (you != null) {
            // If `you` is null, the title text and color stay as they were; otherwise the title
            // shows the "you" string for the user marked isYou and the user's name for anyone
            // else.
            if (you.isYou) {
                getReplyTitleTextView().setText(R.string.you);
            } else {
                getReplyTitleTextView().setText(you.name);
            }
            int color = you.getColorValue();
            getReplyTitleTextView().setTextColor(color);
            binding.replyLeadingSeparator.setBackgroundColor(color);
        }
        // The spacer starts hidden, and only the isInternal branch can show it again.
        binding.replySpace.setVisibility(View.GONE);

        ViewGroup.LayoutParams lp;

        // gif
        if (true == quoted.isMediaReady()) {
            // The branches are tried in order, so a quoted message that is both media-ready and
            // has a local file takes this gif path; in both gif paths the container fills the
            // bubble width without any measuring.
            getReplyGifView().setVisibility(View.VISIBLE);
            getReplySubtitleTextView().setVisibility(View.GONE);
            getReplyImageView().setVisibility(View.GONE);
            getReplySubtitleTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            // A null mediaUrl leaves the gif view showing whatever it showed before.
            if (quoted.mediaUrl != null) {
                getReplyGifView().loadGif(quoted.mediaUrl);
            }

            lp = getReplyMessageContainer().getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

        } else if (true == quoted.hasLocalFile()) {
            // A local file is shown as a still bitmap in the gif view; a null bitmap leaves that
            // view's earlier content in place.
            getReplyGifView().setVisibility(View.VISIBLE);
            getReplySubtitleTextView().setVisibility(View.GONE);
            getReplyImageView().setVisibility(View.GONE);

            getReplySubtitleTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            Bitmap bm = quoted.getInternalBitmap();
            if (bm != null) {
                getReplyGifView().setImageBitmap(bm);
            }

            lp = getReplyMessageContainer().getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (true == quoted.isInternal) {
            // An internal quoted item shows its bitmap in the side image view and a photo label
            // with a tinted camera icon.
            getReplyGifView().setVisibility(View.GONE);
            getReplySubtitleTextView().setVisibility(View.VISIBLE);
            getReplyImageView().setVisibility(View.VISIBLE);

            Bitmap bm = quoted.getInternalBitmap();
            if (bm != null) {
                getReplyImageView().setImageBitmap(bm);
            }

            // The format adds a leading space before the photo label, so the text starts a little
            // past the camera icon.
            getReplySubtitleTextView().setText(String.format(" %s", getContext().getText(R.string.photo)));

            Drawable drawable = ResourcesCompat.getDrawable(itemView.getResources(),
                    R.drawable.ic_camera_fill_small, null);
            getReplySubtitleTextView().setCompoundDrawablesWithIntrinsicBounds(
                    drawable, null, null, null);
            TextViewCompat.setCompoundDrawableTintList(getReplySubtitleTextView(),
                    ColorStateList.valueOf(ContextCompat.getColor(
                            itemView.getContext(), R.color.secondaryLabel)));

            lp = getReplyMessageContainer().getLayoutParams();
            // Unlike bindReplyPreview, this uses a fixed c_2.l(60f) image width instead of reading
            // a dimension resource.
            int replyImageWidth = (int) c_2.l(getContext(), 60f);
            double maxW = Math.max(HoldersKt.measureRect(getReplyTitleTextView()).width(),
                    HoldersKt.measureRect(getReplySubtitleTextView()).width())
                    + replyImageWidth;

            // The same rule as in bindReplyPreview: content wider than the body text makes the
            // container wrap it; otherwise it fills the bubble and the spacer is shown.
            if (maxW > HoldersKt.measureRect(getTextView()).width()) {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                binding.replySpace.setVisibility(View.VISIBLE);
            }
        } else {
            // Plain quoted text shows quoted.path with no icon and no image.
            getReplyGifView().setVisibility(View.GONE);
            getReplySubtitleTextView().setVisibility(View.VISIBLE);
            getReplyImageView().setVisibility(View.GONE);

            getReplySubtitleTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            getReplySubtitleTextView().setText(quoted.path);

            lp = getReplyMessageContainer().getLayoutParams();
            int margin = (int) HoldersKt.dimen(this, R.dimen.dp12);
            // The text width is capped before the margin is added; e.g. subtitle 300, title 100
            // and a cap of 240 give 240 plus the dp12 margin. The spacer stays hidden in this
            // branch even when the container fills the bubble.
            int maxW = Math.min(Math.max(HoldersKt.measureRect(getReplySubtitleTextView()).width(),
                    HoldersKt.measureRect(getReplyTitleTextView()).width()),
                    (int) c_2.l(itemView.getContext(), 240f)) + margin;

            if (maxW > HoldersKt.measureWidth(getTextView())) {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }

        // Every branch assigns lp, so one setLayoutParams call applies the chosen width for all
        // four cases.
        getReplyMessageContainer().setLayoutParams(lp);
    }

    /* --------------------------------------------------------------
     *  Margin và header ngày
     * -------------------------------------------------------------- */
    @Override
    public void bindMargins(List list) {
        // margin trên/dưới tuỳ theo các góc được nhóm
        View child = itemView;

        // upperMargin is the gap used on a side that does not join a neighbor; padding, from the
        // 0f value, is used on a side that does.
        int upperMargin = (int) c_2.l(child.getContext(), 4.25f);
        int padding = (int) c_2.l(child.getContext(), 0f);
        View root = binding.getRoot();

        // lấy MarginLayoutParams của root (nếu có)
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        // A null or plain LayoutParams fails the instanceof check, and the method returns without
        // changing any margin.
        ViewGroup.MarginLayoutParams lpMM = (ViewGroup.MarginLayoutParams) (lp instanceof ViewGroup.MarginLayoutParams ? lp : null);
        if (lpMM == null) return;

        // No grouped corners gives the gap on both sides, one corner gives the gap on one side,
        // and two or more corners give the small value on both sides.
        int size = list.size();
        if (size == 0) {
            lpMM.topMargin = upperMargin;
            lpMM.bottomMargin = upperMargin;
        } else if (size == 1) {
            // The first element must be a Corner or the cast throws; when joinsAbove is true the
            // top margin is the small value and the bottom gets the gap, and the reverse
            // otherwise.
            switch (HoldersKt.joinsAbove((Corner) list.get(0)) ? 1 : 0) {
                case 1:
                    lpMM.bottomMargin = upperMargin;
                    lpMM.topMargin = padding;
                    break;
                default:
                    lpMM.topMargin = upperMargin;
                    lpMM.bottomMargin = padding;
                    break;
            }
        } else {
            lpMM.topMargin = padding;
            lpMM.bottomMargin = padding;
        }
        // Setting the params again is what makes the changed margins take effect.
        root.setLayoutParams(lpMM);
    }

    @Override
    public void bindDateSeparator(@Nullable DateTimeSeparator dateTimeSeparator) {
        // A null separator hides the whole header; otherwise the container is shown and the text
        // depends on the separator type.
        if (dateTimeSeparator != null) {
            binding.separatorContainer.setVisibility(View.VISIBLE);
            Date date = dateTimeSeparator.getDate();
            switch (dateTimeSeparator.getType()) {
                case OTHER:
                    Date today = DateUtils.now();
                    // A date in the current year, or any date not before now, gets the weekday,
                    // day and month form; a date in an earlier year gets day, month and year. Any
                    // type other than these three leaves the previous header text.
                    if (DateUtils.isSameYear(today, date) || !DateUtils.isBefore(date, today)) {
                        getSeparatorTextView().setText(DateUtils.format(date, "EEE, dd MMM"));
                    } else {
                        getSeparatorTextView().setText(DateUtils.format(date, "dd MMM yyyy"));
                    }
                    break;
                case TODAY:
                    getSeparatorTextView().setText(getContext().getText(R.string.today));
                    break;
                case YESTERDAY:
                    getSeparatorTextView().setText(getContext().getText(R.string.yesterday));
                    break;
            }
        }
        else binding.separatorContainer.setVisibility(View.GONE);
    }

    @Override
    public void bindColors(Message message, boolean isLast, boolean selectionMode, Bitmap externalBitmap, boolean isRegistered, List colorList) {
    }

    @Override
    public void bindReactions(List icons) {
        // Only the BACKGROUND_LEFT and TEXT_LEFT entries are used; a missing background entry
        // falls back to the default bubble color, and a missing text entry leaves the text color
        // unchanged.
        applyBubbleTint(HoldersKt.ofType(icons, ColorType.BACKGROUND_LEFT));
        bindTextColor(HoldersKt.ofType(icons, ColorType.TEXT_LEFT));
    }

    /**
     * The main text view is the content view, and it is also the view whose width the reply
     * methods measure against.
     */
    public View getContentView() {
        return getTextView();
    }

    @Override
    public View getClickableView() {
        View view = binding.clickableView;
        return view;
    }

    public Context getContext() {
        Context context = itemView.getContext();
        return context;
    }


    public void applyBubbleTint(ColorOption colorOption) {
        ColorStateList tint;
        // The default color is used when either the option or its colorStateList is null.
        if (colorOption == null || (tint = colorOption.colorStateList) == null) {
            tint = ColorStateList.valueOf(getContext().getColor(R.color.whatsapp_received_bg));
        }
        ChatTextItemBinding chatTextItemBinding = binding;
        View view = chatTextItemBinding.contentLayout;
        // The content background and the tail image get the same tint, so the tail always matches
        // the bubble.
        view.setBackgroundTintList(tint);
        ImageView imageView = chatTextItemBinding.tailImageView;
        imageView.setImageTintList(tint);
    }

    public final DisabledEmojiEditText getNameTextView() {
        DisabledEmojiEditText disabledEmojiEditText = binding.nameTextView;
        return disabledEmojiEditText;
    }

    public final DisabledEmojiEditText getReactionTextView() {
        DisabledEmojiEditText disabledEmojiEditText = binding.reactionTextView;
        return disabledEmojiEditText;
    }

    public final FakeGifView getReplyGifView() {
        // These getters cast binding fields to the expected view types, so a layout element of
        // another type fails here with a ClassCastException.
        FakeGifView fakeGifView = (FakeGifView) binding.replyGifView;
        return fakeGifView;
    }

    public final ImageView getReplyImageView() {
        ImageView imageView = binding.replyImageView;
        return imageView;
    }

    public final FrameLayout getReplyMessageContainer() {
        FrameLayout frameLayout = binding.replyMessageContainer;
        return frameLayout;
    }

    public final DisabledEmojiEditText getReplySubtitleTextView() {
        DisabledEmojiEditText disabledEmojiEditText = binding.replySubtitleTextView;
        return disabledEmojiEditText;
    }

    public final DisabledEmojiEditText getReplyTitleTextView() {
        DisabledEmojiEditText disabledEmojiEditText = (DisabledEmojiEditText) binding.replyTitleTextView;
        return disabledEmojiEditText;
    }

    public final TextView getSeparatorTextView() {
        TextView textView = binding.separatorTextView;
        return textView;
    }

    /**
     * Every text-body change in bindMessage goes through this view, which is also the one
     * bindSenderName pads.
     */
    public final DisabledEmojiEditText getTextView() {
        DisabledEmojiEditText disabledEmojiEditText = (DisabledEmojiEditText) binding.textView;
        return disabledEmojiEditText;
    }
}
