/*
 * Routes a choice from a message's popup menu to the creator fragment. The constructor stores the
 * fragment, the view holder of the pressed row and the popup as untyped references.
 * onMenuItemClick casts them back, matches the clicked item id to one MessageModifier, and passes
 * that modifier with the holder's item view to a static method on the fragment. The ids are tested
 * in a fixed chain, so an id matches at most one branch, and an unmatched id dispatches nothing.
 */
package app.sync;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.models.MessageModifier;

import hb.MessagesCreatorFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * The click handler of a message's long-press menu (kind 7): each item hands its action to the
 * creator fragment. (The first commit merged Firebase and datatransport internals into this class
 * under other kinds; nothing in the app builds those kinds and their libraries are not served.)
 */
public final class CallbackDispatcher implements PopupMenu.OnMenuItemClickListener {
    /**
     * Stored as passed to the constructor; onMenuItemClick never reads it, so its value does not
     * change which modifier is sent.
     */
    public final int kind;
    /**
     * Must be a MessagesCreatorFragment, the receiver of every dispatched modifier; any other type
     * fails the cast as soon as a menu item is clicked.
     */
    public final Object target;
    /**
     * Must be the PopupMenu that shows the items; some branches dismiss it directly before
     * dispatching.
     */
    public final Object extra;
    /**
     * Must be the RecyclerView.ViewHolder of the long-pressed row; its itemView is what identifies
     * the message to the fragment.
     */
    public final Object context;

    /**
     * Casts the three stored references, checks them for null, then picks the modifier from the
     * clicked item id; for example, an id equal to R.id.swap_item sends MessageModifier.SWAP with
     * the holder's itemView.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The casts run before any id is checked, so a wrongly typed reference fails even for an
        // id that no branch handles.
        MessagesCreatorFragment target = (MessagesCreatorFragment) this.target;
        RecyclerView.ViewHolder context = (RecyclerView.ViewHolder) this.context;
        PopupMenu extra = (PopupMenu) this.extra;
        // These Kotlin runtime checks throw at once if a reference is null, before any id is
        // matched, so a listener built with a missing fragment, holder or popup never reaches the
        // fragment call.
        Intrinsics.checkNotNullParameter(target, "this$0");
        Intrinsics.checkNotNullParameter(context, "$holder");
        Intrinsics.checkNotNullParameter(extra, "$popup");

        int itemId = menuItem.getItemId();
        // Branches from edit through sticker leave the popup alone and only dispatch the modifier.
        if (itemId == R.id.edit_item) {
            View view = context.itemView;
            // The itemView is checked for null so the fragment always receives a non-null view.
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view, MessageModifier.EDIT);
        } else if (itemId == R.id.delete_item) {
            View view2 = context.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view2, MessageModifier.DELETE);
        } else if (itemId == R.id.swap_item) {
            View view3 = context.itemView;
            Intrinsics.checkNotNullExpressionValue(view3, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view3, MessageModifier.SWAP);
        } else if (itemId == R.id.copy_item) {
            View view4 = context.itemView;
            Intrinsics.checkNotNullExpressionValue(view4, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view4, MessageModifier.COPY);
        } else if (itemId == R.id.reaction) {
            View view5 = context.itemView;
            Intrinsics.checkNotNullExpressionValue(view5, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view5, MessageModifier.REACTION);
        } else if (itemId == R.id.remove_reaction) {
            View view6 = context.itemView;
            Intrinsics.checkNotNullExpressionValue(view6, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view6, MessageModifier.REMOVE_REACTION);
        } else if (itemId == R.id.add_time_separator) {
            View view18 = context.itemView;
            Intrinsics.checkNotNullExpressionValue(view18, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view18, MessageModifier.TIME_SEPARATOR);
        } else if (itemId == R.id.photo) {
            View view19 = context.itemView;
            Intrinsics.checkNotNullExpressionValue(view19, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view19, MessageModifier.MARK_AS_PHOTO);
        } else if (itemId == R.id.sticker) {
            View view20 = context.itemView;
            Intrinsics.checkNotNullExpressionValue(view20, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view20, MessageModifier.MARK_AS_STICKER);
        } else if (itemId == R.id.status) {
            // From this branch through color, the popup is dismissed first, so it is already
            // closed when the fragment acts on the modifier.
            extra.dismiss();
            View view21 = context.itemView;
            Intrinsics.checkNotNullExpressionValue(view21, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view21, MessageModifier.STATUS);
        } else if (itemId == R.id.reply) {
            extra.dismiss();
            View view22 = context.itemView;
            Intrinsics.checkNotNullExpressionValue(view22, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view22, MessageModifier.REPLY);
        } else if (itemId == R.id.delete_reply) {
            extra.dismiss();
            View view23 = context.itemView;
            Intrinsics.checkNotNullExpressionValue(view23, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view23, MessageModifier.DELETE_REPLY);
        } else if (itemId == R.id.time) {
            extra.dismiss();
            View view24 = context.itemView;
            Intrinsics.checkNotNullExpressionValue(view24, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view24, MessageModifier.TIME);
        } else if (itemId == R.id.add_photo_caption) {
            extra.dismiss();
            View view25 = context.itemView;
            Intrinsics.checkNotNullExpressionValue(view25, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view25, MessageModifier.ADD_PHOTO_CAPTION);
        } else if (itemId == R.id.edit_photo_caption) {
            extra.dismiss();
            View view26 = context.itemView;
            Intrinsics.checkNotNullExpressionValue(view26, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view26, MessageModifier.EDIT_PHOTO_CAPTION);
        } else if (itemId == R.id.delete_photo_caption) {
            extra.dismiss();
            View view27 = context.itemView;
            Intrinsics.checkNotNullExpressionValue(view27, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view27, MessageModifier.DELETE_PHOTO_CAPTION);
        } else if (itemId == R.id.mask_as_deleted) {
            extra.dismiss();
            View view28 = context.itemView;
            Intrinsics.checkNotNullExpressionValue(view28, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view28, MessageModifier.MASK_AS_DELETED);
        } else {
            // Color is the last id tried; an id matched by none of the branches returns here
            // without dispatching or dismissing.
            if (itemId != R.id.color) {
                return false;
            }
            extra.dismiss();
            View view29 = context.itemView;
            Intrinsics.checkNotNullExpressionValue(view29, "holder.itemView");
            MessagesCreatorFragment.onMessageModifier(target, view29, MessageModifier.COLOR);
        }
        // Every handled item also returns false, reporting the click to the popup menu as not
        // consumed.
        return false;
    }

    /**
     * Parameter order is target, context, extra, kind, which differs from the field order; callers
     * must pass the holder second and the popup third, or the casts in onMenuItemClick fail.
     */
    public CallbackDispatcher(Object target, Object context, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.extra = extra;
    }
}
