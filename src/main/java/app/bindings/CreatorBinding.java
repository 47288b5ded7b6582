/*
 * Inflates the chat creator layout and looks up its child views by id into final public fields,
 * all during construction, so callers read views without any further lookups. The only way to get
 * an instance is the static inflate, which hands the inflated view to the private constructor.
 * getRoot and the public root field return the same view. Each field comes from findViewById on
 * root, which yields null for an id absent from the inflated tree, so a field whose id the layout
 * lacks stays null.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText;
import com.vanniktech.emoji.EmojiButton;
import com.vanniktech.emoji.EmojiEditText;

/**
 * Binding for fragment_messages_creator (the chat creator screen).
 */
public final class CreatorBinding {
    /**
     * The view returned by inflate. With attach true this is the parent rather than the layout's
     * own top view, because LayoutInflater.inflate returns the root it attached to.
     */
    public final View root;
    public final FrameLayout adViewContainer;
    public final Button addUserButton;
    public final View appBarLayout;
    public final ImageView backgroundImageView;
    public final ImageButton backButton;
    public final Button doneButton;
    public final EmojiEditText editText;
    public final EmojiButton emojiButton;
    public final ImageButton fab;
    public final View layoutChatBox;
    public final ImageButton moreButton;
    public final ImageButton photoImageButton;
    public final RecyclerView recyclerView;
    public final ImageView replyArrowImageView;
    public final ImageButton replyCancelButton;
    public final ImageView replyImageView;
    public final DisabledEmojiEditText replySubtitleTextView;
    public final TextView replyTitleTextView;
    public final ConstraintLayout replyView;
    public final ImageButton sendButton;
    public final View separator;
    public final ImageButton stickerButton;
    public final RecyclerView usersRecyclerView;

    /**
     * Looks up each field on root in declaration order. findViewById searches root and all of its
     * descendants, so the lookups work whether root is the layout itself or the parent it was
     * attached to.
     */
    private CreatorBinding(View root) {
        this.root = root;
        adViewContainer = root.findViewById(R.id.ad_view_container);
        addUserButton = root.findViewById(R.id.add_user_button);
        appBarLayout = root.findViewById(R.id.app_bar_layout);
        backgroundImageView = root.findViewById(R.id.background_image_view);
        backButton = root.findViewById(R.id.back_button);
        doneButton = root.findViewById(R.id.done_button);
        editText = root.findViewById(R.id.edit_text);
        emojiButton = root.findViewById(R.id.emoji_button);
        fab = root.findViewById(R.id.fab);
        layoutChatBox = root.findViewById(R.id.layout_chat_box);
        moreButton = root.findViewById(R.id.more_button);
        photoImageButton = root.findViewById(R.id.photo_image_button);
        recyclerView = root.findViewById(R.id.recycler_view);
        replyArrowImageView = root.findViewById(R.id.reply_arrow_image_view);
        replyCancelButton = root.findViewById(R.id.reply_cancel_button);
        replyImageView = root.findViewById(R.id.reply_image_view);
        replySubtitleTextView = root.findViewById(R.id.reply_subtitle_text_view);
        replyTitleTextView = root.findViewById(R.id.reply_title_text_view);
        replyView = root.findViewById(R.id.reply_view);
        sendButton = root.findViewById(R.id.send_button);
        separator = root.findViewById(R.id.separator);
        stickerButton = root.findViewById(R.id.sticker_button);
        usersRecyclerView = root.findViewById(R.id.users_recycler_view);
    }

    public View getRoot() {
        return root;
    }

    public static CreatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new CreatorBinding(inflater.inflate(R.layout.fragment_messages_creator, parent, attach));
    }
}
