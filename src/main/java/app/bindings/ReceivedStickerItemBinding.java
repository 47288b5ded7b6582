/*
 * Inflates the received-sticker chat item for a RecyclerView and keeps its child views in final
 * fields. The factory inflates the layout unattached and looks up each required id in a fixed
 * order through ViewLookup.findChild, with one nested null check per id. Only after every check
 * passes does it call the constructor, and the first id found missing is reported in a
 * NullPointerException. The inflate alias forwards to that factory.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.custom_view.gif_view.FakeGifView;
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText;
import util.ViewLookup;

/**
 * Built through the factory, every field is non-null, since each view passes a null check before
 * the constructor runs; the public constructor itself does no checking.
 */
public final class ReceivedStickerItemBinding {
    public final ConstraintLayout rootView;
    public final View clickableView;
    public final FakeGifView gifView;
    public final ImageView imageView;
    public final FrameLayout nameContainer;
    public final ConstraintLayout nameLayout;
    public final DisabledEmojiEditText nameTextView;
    public final DisabledEmojiEditText reactionTextView;
    public final ConstraintLayout separatorContainer;
    public final TextView separatorTextView;
    public final ImageView tailImageView;
    public final ImageView tailShadowImageView;
    public final TextView timeTextView;

    /**
     * Arguments are assigned positionally in field order. Several neighbours share a type (two
     * DisabledEmojiEditTexts, two tail ImageViews), so swapping them still compiles but binds the
     * wrong views.
     */
    public ReceivedStickerItemBinding(ConstraintLayout constraintLayout, View view, FakeGifView fakeGifView, ImageView imageView, FrameLayout frameLayout, ConstraintLayout constraintLayout2, DisabledEmojiEditText disabledEmojiEditText, DisabledEmojiEditText disabledEmojiEditText2, ConstraintLayout constraintLayout3, TextView textView, ImageView imageView2, ImageView imageView3, TextView textView2) {
        this.rootView = constraintLayout;
        this.clickableView = view;
        this.gifView = fakeGifView;
        this.imageView = imageView;
        this.nameContainer = frameLayout;
        this.nameLayout = constraintLayout2;
        this.nameTextView = disabledEmojiEditText;
        this.reactionTextView = disabledEmojiEditText2;
        this.separatorContainer = constraintLayout3;
        this.separatorTextView = textView;
        this.tailImageView = imageView2;
        this.tailShadowImageView = imageView3;
        this.timeTextView = textView2;
    }

    public static ReceivedStickerItemBinding inflateReceivedStickerItem(LayoutInflater viewInflater, RecyclerView parent) {
        // attachToRoot false makes inflate return the item view itself rather than the
        // RecyclerView, which the ConstraintLayout cast below relies on; RecyclerView attaches the
        // view later.
        View view = viewInflater.inflate(R.layout.layout_whatsapp_received_sticker_message_item, parent, false);
        // viewId is reassigned before each lookup, so after a failed null check it names the
        // missing view.
        int viewId = R.id.clickable_view;
        View clickableView = ViewLookup.findChild(viewId, view);
        if (clickableView != null) {
            // The layout's root must be a ConstraintLayout; this cast is not null-checked and a
            // failure here is not reported through viewId.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            viewId = R.id.content_layout;
            // content_layout must exist for the chain to continue, even though the constructor
            // takes no argument for it.
            LinearLayout contentContainer = (LinearLayout) ViewLookup.findChild(viewId, view);
            if (contentContainer != null) {
                viewId = R.id.gif_view;
                // gif_view must be a FakeGifView; any other class throws ClassCastException rather
                // than the missing-view error.
                FakeGifView gifView = (FakeGifView) ViewLookup.findChild(viewId, view);
                if (gifView != null) {
                    viewId = R.id.image_view;
                    ImageView imageView = (ImageView) ViewLookup.findChild(viewId, view);
                    if (imageView != null) {
                        viewId = R.id.name_container;
                        FrameLayout nameContainer = (FrameLayout) ViewLookup.findChild(viewId, view);
                        if (nameContainer != null) {
                            viewId = R.id.name_layout;
                            ConstraintLayout nameLayout = (ConstraintLayout) ViewLookup.findChild(viewId, view);
                            if (nameLayout != null) {
                                viewId = R.id.name_text_view;
                                DisabledEmojiEditText nameTextView = (DisabledEmojiEditText) ViewLookup.findChild(viewId, view);
                                if (nameTextView != null) {
                                    viewId = R.id.reaction_text_view;
                                    DisabledEmojiEditText reactionTextView = (DisabledEmojiEditText) ViewLookup.findChild(viewId, view);
                                    if (reactionTextView != null) {
                                        viewId = R.id.separator_container;
                                        ConstraintLayout separatorContainer = (ConstraintLayout) ViewLookup.findChild(viewId, view);
                                        if (separatorContainer != null) {
                                            viewId = R.id.separator_text_view;
                                            TextView separatorTextView = (TextView) ViewLookup.findChild(viewId, view);
                                            if (separatorTextView != null) {
                                                viewId = R.id.tail_image_view;
                                                ImageView tailImageView = (ImageView) ViewLookup.findChild(viewId, view);
                                                if (tailImageView != null) {
                                                    viewId = R.id.tail_shadow_imageView;
                                                    ImageView tailShadowImageView = (ImageView) ViewLookup.findChild(viewId, view);
                                                    if (tailShadowImageView != null) {
                                                        viewId = R.id.time_container;
                                                        // time_container is likewise required for inflation
                                                        // to succeed, though no field receives it.
                                                        LinearLayout timeContainer = (LinearLayout) ViewLookup.findChild(viewId, view);
                                                        if (timeContainer != null) {
                                                            viewId = R.id.time_text_view;
                                                            TextView timeTextView = (TextView) ViewLookup.findChild(viewId, view);
                                                            if (timeTextView != null) {
                                                                // Arguments follow the constructor's field order.
                                                                return new ReceivedStickerItemBinding(rootLayout,
                                                                        clickableView, gifView, imageView, nameContainer, nameLayout, nameTextView,
                                                                        reactionTextView, separatorContainer, separatorTextView, tailImageView,
                                                                        tailShadowImageView, timeTextView
                                                                );
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if name_layout is absent, viewId equals R.id.name_layout and the message
        // ends with :id/name_layout.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The preview adapter's name for inflateReceivedStickerItem. */
    public static ReceivedStickerItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // Forwards unchanged, so it throws the same exceptions as inflateReceivedStickerItem.
        return inflateReceivedStickerItem(inflater, parent);
    }
}
