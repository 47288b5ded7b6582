/*
 * Holds the views of one chat text-message row so an adapter can fill them without repeated
 * lookups. The two static factories inflate the sent or received row layout without attaching it,
 * look up each required child by id, and pass the views to the matching constructor. The first
 * lookup that returns null stops the search and raises a NullPointerException naming that view's
 * resource. Every constructor fills the final fields that all row kinds share, and the sent and
 * received constructors also fill some of the mutable alias fields. inflateOutgoing and
 * inflateIncoming only delegate to those two factories.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.custom_view.gif_view.FakeGifView;
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import util.ViewFinder;

/**
 * Nothing in this class reassigns a field after construction, so a binding keeps pointing at the
 * views it was built with for as long as the row view is reused.
 */
public final class ChatTextItemBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as View so it can hold both the CircleImageView given to the first constructor and the
     * plain View that the factories find under R.id.clickable_view.
     */
    @NonNull
    public final View clickableView;

    /**
     * Typed as ImageView, but the sent and received constructors store a FakeGifView here, so
     * FakeGifView must be an ImageView subtype; cast back to reach its own methods.
     */
    @NonNull
    public final ImageView replyGifView;

    @NonNull
    public final ImageView notSentImageView;

    @NonNull
    public final FrameLayout replyMessageContainer;

    @NonNull
    public final ImageView tailImageView;

    @NonNull
    public final View replySpace;

    @NonNull
    public final LinearLayout textViewContainer;

    @NonNull
    public final ImageView tailShadowImageView;

    /**
     * Both factories pass the inflated root for this field, so in their bindings itemLayout and
     * rootView are the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    /**
     * Typed as View; the sent and received constructors also store the same view in textView with
     * its DisabledEmojiEditText type, so read textView when edit-text methods are needed,
     * remembering it is null after the first constructor.
     */
    @NonNull
    public final View messageTextView;

    @NonNull
    public final View replyLeadingSeparator;

    @NonNull
    public final DisabledEmojiEditText reactionTextView;

    /**
     * Holds a TextView in factory-built bindings, so a cast is needed before setting text through
     * this field.
     */
    @NonNull
    public final View timeTextView;

    @NonNull
    public final TextView separatorTextView;

    @NonNull
    public final DisabledEmojiEditText replySubtitleTextView;

    @NonNull
    public final View replyMessageTextView;

    /**
     * A LinearLayout after the first constructor and a ConstraintLayout from the factories, hence
     * the View type; do not cast it to either without knowing which constructor built the binding.
     */
    @NonNull
    public final View separatorContainer;

    @NonNull
    public final DisabledEmojiEditText replyTitleTextView;

    // The chat rows' views under their ids' names (null in the status screen's binding).
    public ConstraintLayout root;
    public DisabledEmojiEditText textView;
    /**
     * Set only by the received-row constructor, so it stays null in sent-row bindings and must be
     * checked by code shared between both.
     */
    public DisabledEmojiEditText nameTextView;
    /**
     * No final field holds the reply image, so this alias is the only reference to it, and it
     * exists only in factory-built bindings.
     */
    public ImageView replyImageView;
    /**
     * Whenever set, this is the same LinearLayout as textViewContainer.
     */
    public LinearLayout contentLayout;

    /**
     * Takes views its caller has already found and leaves root, textView, nameTextView,
     * replyImageView and contentLayout null, so code built on this constructor must read the final
     * fields only. Several parameters are narrower than their fields (CircleImageView,
     * ImageButton), which limits only what callers may pass.
     */
    public ChatTextItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView clickableView,
            @NonNull ImageButton replyGifView,
            @NonNull ImageView notSentImageView,
            @NonNull FrameLayout replyMessageContainer,
            @NonNull ImageView tailImageView,
            @NonNull View replySpace,
            @NonNull LinearLayout textViewContainer,
            @NonNull ImageView tailShadowImageView,
            @NonNull ConstraintLayout itemLayout,
            @NonNull View messageTextView,
            @NonNull ImageButton replyLeadingSeparator,
            @NonNull DisabledEmojiEditText reactionTextView,
            @NonNull View timeTextView,
            @NonNull TextView separatorTextView,
            @NonNull DisabledEmojiEditText replySubtitleTextView,
            @NonNull LinearLayout replyMessageTextView,
            @NonNull LinearLayout separatorContainer,
            @NonNull DisabledEmojiEditText replyTitleTextView) {
        this.rootView = rootView;
        this.clickableView = clickableView;
        this.replyGifView = replyGifView;
        this.notSentImageView = notSentImageView;
        this.replyMessageContainer = replyMessageContainer;
        this.tailImageView = tailImageView;
        this.replySpace = replySpace;
        this.textViewContainer = textViewContainer;
        this.tailShadowImageView = tailShadowImageView;
        this.itemLayout = itemLayout;
        this.messageTextView = messageTextView;
        this.replyLeadingSeparator = replyLeadingSeparator;
        this.reactionTextView = reactionTextView;
        this.timeTextView = timeTextView;
        this.separatorTextView = separatorTextView;
        this.replySubtitleTextView = replySubtitleTextView;
        this.replyMessageTextView = replyMessageTextView;
        this.separatorContainer = separatorContainer;
        this.replyTitleTextView = replyTitleTextView;
    }

    // Used by the sent text item layout (arguments in inflateSentTextItem's order).
    public ChatTextItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull View clickableView,
            @NonNull ConstraintLayout itemLayout,
            @NonNull ImageView notSentImageView,
            @NonNull DisabledEmojiEditText reactionTextView,
            @NonNull FakeGifView replyGifView,
            @NonNull ImageView replyImageView,
            @NonNull View replyLeadingSeparator,
            @NonNull FrameLayout replyMessageContainer,
            @NonNull View replySpace,
            @NonNull DisabledEmojiEditText replySubtitleTextView,
            @NonNull DisabledEmojiEditText replyTitleTextView,
            @NonNull ConstraintLayout separatorContainer,
            @NonNull TextView separatorTextView,
            @NonNull ImageView tailImageView,
            @NonNull ImageView tailShadowImageView,
            @NonNull DisabledEmojiEditText messageTextView,
            @NonNull LinearLayout textViewContainer,
            @NonNull TextView timeTextView) {
        // The chained assignment stores one ConstraintLayout in both rootView and root, so
        // getRoot() and root agree for sent rows.
        this.rootView = this.root = rootView;
        this.clickableView = clickableView;
        this.itemLayout = itemLayout;
        this.notSentImageView = notSentImageView;
        this.reactionTextView = reactionTextView;
        this.replyGifView = replyGifView;
        this.replyImageView = replyImageView;
        this.replyLeadingSeparator = replyLeadingSeparator;
        this.replyMessageContainer = replyMessageContainer;
        this.replySpace = replySpace;
        this.replySubtitleTextView = replySubtitleTextView;
        this.replyTitleTextView = replyTitleTextView;
        this.replyMessageTextView = replyTitleTextView;
        this.separatorTextView = separatorTextView;
        this.tailImageView = tailImageView;
        this.tailShadowImageView = tailShadowImageView;
        this.separatorContainer = separatorContainer;
        // The view found under R.id.text_view goes into both the View-typed field and the typed
        // textView alias.
        this.messageTextView = this.textView = messageTextView;
        // Sent rows find this container under R.id.text_view_container, and the chained assignment
        // makes contentLayout the same object.
        this.textViewContainer = this.contentLayout = textViewContainer;
        this.timeTextView = timeTextView;
    }

    // Used by the received text item layout (arguments in inflateReceivedTextItem's order).
    public ChatTextItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull View clickableView,
            @NonNull ConstraintLayout itemLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull DisabledEmojiEditText nameTextView,
            @NonNull DisabledEmojiEditText reactionTextView,
            @NonNull FakeGifView replyGifView,
            @NonNull ImageView replyImageView,
            @NonNull View replyLeadingSeparator,
            @NonNull FrameLayout replyMessageContainer,
            @NonNull View replySpace,
            @NonNull DisabledEmojiEditText replySubtitleTextView,
            @NonNull DisabledEmojiEditText replyTitleTextView,
            @NonNull ConstraintLayout separatorContainer,
            @NonNull TextView separatorTextView,
            @NonNull ImageView tailImageView,
            @NonNull ImageView tailShadowImageView,
            @NonNull DisabledEmojiEditText messageTextView,
            @NonNull TextView timeTextView) {
        this.rootView = this.root = rootView;
        this.clickableView = clickableView;
        this.itemLayout = itemLayout;
        // Received rows have no text_view_container lookup; the view found under
        // R.id.content_layout fills both textViewContainer and the contentLayout alias.
        this.textViewContainer = this.contentLayout = contentLayout;
        this.nameTextView = nameTextView;
        this.reactionTextView = reactionTextView;
        this.replySubtitleTextView = replySubtitleTextView;
        this.replyGifView = replyGifView;
        this.replyImageView = replyImageView;
        // Received rows get no not-sent image, so this field is null in bindings built here; code
        // shared by both row kinds must check it before use.
        this.notSentImageView = null;
        this.replyLeadingSeparator = replyLeadingSeparator;
        this.replyMessageContainer = replyMessageContainer;
        this.replySpace = replySpace;
        this.replyTitleTextView = replyTitleTextView;
        this.replyMessageTextView = replyTitleTextView;
        this.separatorContainer = separatorContainer;
        this.separatorTextView = separatorTextView;
        this.tailImageView = tailImageView;
        this.tailShadowImageView = tailShadowImageView;
        // As in the sent constructor, messageTextView and textView end up referring to the same
        // view.
        this.messageTextView = this.textView = messageTextView;
        this.timeTextView = timeTextView;
    }

    /**
     * Returns rootView, which every constructor sets, so it works even for bindings from the first
     * constructor, where the root alias stays null.
     */
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatTextItemBinding inflateSentTextItem(@NonNull LayoutInflater inflater, @NonNull RecyclerView parent) {
        // Passing the parent with attachToRoot false lets the RecyclerView supply layout params
        // for the row root while leaving it unattached, as RecyclerView expects of newly created
        // holder views.
        View root = inflater.inflate(R.layout.layout_whatsapp_sent_text_item, parent, false);
        // Each step assigns the id it is about to look up before the lookup, so after any break
        // this variable names the view that was missing.
        int id;
        // Any break jumps past the return to the throw below; reaching the return means all
        // fifteen lookups succeeded.
        missingId: {
            id = R.id.clickable_view;
            View clickableView = ViewFinder.findChildViewById(id, root);
            if (clickableView == null) {
                break missingId;
            }
            // The cast runs only after the clickable view is found, so a missing clickable view is
            // reported first; a root that is not a ConstraintLayout throws ClassCastException
            // here.
            ConstraintLayout rootLayout = (ConstraintLayout) root;

            id = R.id.not_sent_image_view;
            // If the view under this id exists but has another class, the cast throws
            // ClassCastException instead of the missing-view error; the same holds for every cast
            // lookup below.
            ImageView notSentImageView = (ImageView) ViewFinder.findChildViewById(id, root);
            if (notSentImageView == null) {
                break missingId;
            }

            id = R.id.reaction_text_view;
            DisabledEmojiEditText reactionTextView = (DisabledEmojiEditText) ViewFinder.findChildViewById(id, root);
            if (reactionTextView == null) {
                break missingId;
            }

            id = R.id.reply_gif_view;
            FakeGifView replyGifView = (FakeGifView) ViewFinder.findChildViewById(id, root);
            if (replyGifView == null) {
                break missingId;
            }

            id = R.id.reply_image_view;
            ImageView replyImageView = (ImageView) ViewFinder.findChildViewById(id, root);
            if (replyImageView == null) {
                break missingId;
            }

            id = R.id.reply_leading_separator;
            View replyLeadingSeparator = ViewFinder.findChildViewById(id, root);
            if (replyLeadingSeparator == null) {
                break missingId;
            }

            id = R.id.reply_message_container;
            FrameLayout replyMessageContainer = (FrameLayout) ViewFinder.findChildViewById(id, root);
            if (replyMessageContainer == null) {
                break missingId;
            }

            id = R.id.reply_space;
            View replySpace = ViewFinder.findChildViewById(id, root);
            if (replySpace == null) {
                break missingId;
            }

            id = R.id.reply_subtitle_text_view;
            DisabledEmojiEditText replySubtitleTextView = (DisabledEmojiEditText) ViewFinder.findChildViewById(id, root);
            if (replySubtitleTextView == null) {
                break missingId;
            }

            id = R.id.reply_title_text_view;
            DisabledEmojiEditText replyTitleTextView = (DisabledEmojiEditText) ViewFinder.findChildViewById(id, root);
            if (replyTitleTextView == null) {
                break missingId;
            }

            id = R.id.separator_container;
            ConstraintLayout separatorContainer = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
            if (separatorContainer == null) {
                break missingId;
            }

            id = R.id.separator_text_view;
            TextView separatorTextView = (TextView) ViewFinder.findChildViewById(id, root);
            if (separatorTextView == null) {
                break missingId;
            }

            id = R.id.tail_image_view;
            ImageView tailImageView = (ImageView) ViewFinder.findChildViewById(id, root);
            if (tailImageView == null) {
                break missingId;
            }

            id = R.id.tail_shadow_imageView;
            ImageView tailShadowImageView = (ImageView) ViewFinder.findChildViewById(id, root);
            if (tailShadowImageView == null) {
                break missingId;
            }

            id = R.id.text_view;
            // R.id.text_view is the message body; it becomes both messageTextView and textView in
            // the binding.
            DisabledEmojiEditText messageTextView = (DisabledEmojiEditText) ViewFinder.findChildViewById(id, root);
            if (messageTextView == null) {
                break missingId;
            }

            id = R.id.text_view_container;
            LinearLayout textViewContainer = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (textViewContainer == null) {
                break missingId;
            }

            id = R.id.time_text_view;
            TextView timeTextView = (TextView) ViewFinder.findChildViewById(id, root);
            if (timeTextView == null) {
                break missingId;
            }

            // rootLayout is passed twice, as rootView and as itemLayout, and the argument order
            // must follow the sent constructor's parameter list exactly, since several
            // neighbouring parameters share a type and a swap would still compile.
            return new ChatTextItemBinding(rootLayout, clickableView, rootLayout, notSentImageView,
                    reactionTextView, replyGifView, replyImageView, replyLeadingSeparator, replyMessageContainer,
                    replySpace, replySubtitleTextView, replyTitleTextView, separatorContainer, separatorTextView,
                    tailImageView, tailShadowImageView, messageTextView, textViewContainer, timeTextView);
        }
        // Resources.getResourceName returns a full name of the form package:id/entry, for example
        // ending in id/reply_space when that lookup failed.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ChatTextItemBinding inflateReceivedTextItem(@NonNull LayoutInflater inflater, @NonNull RecyclerView parent) {
        // Same scheme as the sent factory, but for the received layout, with its own list of
        // required ids.
        View root = inflater.inflate(R.layout.layout_whatsapp_received_text_item, parent, false);
        int id;
        missingId: {
            id = R.id.clickable_view;
            View clickableView = ViewFinder.findChildViewById(id, root);
            if (clickableView == null) {
                break missingId;
            }
            ConstraintLayout rootLayout = (ConstraintLayout) root;

            // This factory looks up content_layout and name_text_view, and skips the
            // not_sent_image_view and text_view_container lookups of the sent factory.
            id = R.id.content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.name_text_view;
            // The sender's name exists only in received rows, which is why only this factory and
            // its constructor touch nameTextView.
            DisabledEmojiEditText nameTextView = (DisabledEmojiEditText) ViewFinder.findChildViewById(id, root);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.reaction_text_view;
            DisabledEmojiEditText reactionTextView = (DisabledEmojiEditText) ViewFinder.findChildViewById(id, root);
            if (reactionTextView == null) {
                break missingId;
            }

            id = R.id.reply_gif_view;
            FakeGifView replyGifView = (FakeGifView) ViewFinder.findChildViewById(id, root);
            if (replyGifView == null) {
                break missingId;
            }

            id = R.id.reply_image_view;
            ImageView replyImageView = (ImageView) ViewFinder.findChildViewById(id, root);
            if (replyImageView == null) {
                break missingId;
            }

            id = R.id.reply_leading_separator;
            View replyLeadingSeparator = ViewFinder.findChildViewById(id, root);
            if (replyLeadingSeparator == null) {
                break missingId;
            }

            id = R.id.reply_message_container;
            FrameLayout replyMessageContainer = (FrameLayout) ViewFinder.findChildViewById(id, root);
            if (replyMessageContainer == null) {
                break missingId;
            }

            id = R.id.reply_space;
            View replySpace = ViewFinder.findChildViewById(id, root);
            if (replySpace == null) {
                break missingId;
            }

            id = R.id.reply_subtitle_text_view;
            DisabledEmojiEditText replySubtitleTextView = (DisabledEmojiEditText) ViewFinder.findChildViewById(id, root);
            if (replySubtitleTextView == null) {
                break missingId;
            }

            id = R.id.reply_title_text_view;
            DisabledEmojiEditText replyTitleTextView = (DisabledEmojiEditText) ViewFinder.findChildViewById(id, root);
            if (replyTitleTextView == null) {
                break missingId;
            }

            id = R.id.separator_container;
            ConstraintLayout separatorContainer = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
            if (separatorContainer == null) {
                break missingId;
            }

            id = R.id.separator_text_view;
            TextView separatorTextView = (TextView) ViewFinder.findChildViewById(id, root);
            if (separatorTextView == null) {
                break missingId;
            }

            id = R.id.tail_image_view;
            ImageView tailImageView = (ImageView) ViewFinder.findChildViewById(id, root);
            if (tailImageView == null) {
                break missingId;
            }

            id = R.id.tail_shadow_imageView;
            ImageView tailShadowImageView = (ImageView) ViewFinder.findChildViewById(id, root);
            if (tailShadowImageView == null) {
                break missingId;
            }

            id = R.id.text_view;
            DisabledEmojiEditText messageTextView = (DisabledEmojiEditText) ViewFinder.findChildViewById(id, root);
            if (messageTextView == null) {
                break missingId;
            }

            id = R.id.time_text_view;
            TextView timeTextView = (TextView) ViewFinder.findChildViewById(id, root);
            if (timeTextView == null) {
                break missingId;
            }

            // The fourth argument is a LinearLayout here and an ImageView in the sent call, which
            // is what makes overload resolution pick the received constructor; keep that
            // position's type distinct if the parameter lists change.
            return new ChatTextItemBinding(rootLayout, clickableView, rootLayout, contentLayout,
                    nameTextView, reactionTextView, replyGifView, replyImageView, replyLeadingSeparator,
                    replyMessageContainer, replySpace, replySubtitleTextView, replyTitleTextView, separatorContainer,
                    separatorTextView, tailImageView, tailShadowImageView, messageTextView, timeTextView);
        }
        // Reached only through a break, so id still holds the resource id whose lookup returned
        // null.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The preview adapter's names for the two factories.

    public static ChatTextItemBinding inflateOutgoing(LayoutInflater inflater, RecyclerView parent) {
        // Delegates unchanged, so it has the same inflation, lookups and missing-view exception as
        // inflateSentTextItem.
        return inflateSentTextItem(inflater, parent);
    }

    public static ChatTextItemBinding inflateIncoming(LayoutInflater inflater, RecyclerView parent) {
        // Delegates unchanged to inflateReceivedTextItem, so the returned binding has nameTextView
        // set and notSentImageView null.
        return inflateReceivedTextItem(inflater, parent);
    }
}
