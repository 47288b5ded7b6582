/*
 * Holds one reaction row: it sets the emoji size and adds the kind-0 ActionClickListener.
 */
package app.reactions;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.imageutils.c_2;
import com.vanniktech.emoji.EmojiTextView;

public final class ReactionViewHolder extends RecyclerView.ViewHolder {

	/** The row's emoji text view (layout_reaction_item's text_view). */
	public final EmojiTextView textView;

	public ReactionViewHolder(ReactionAdapter adapter, FrameLayout root, EmojiTextView textView) {
		super(root);
		this.textView = textView;

		Intrinsics.checkNotNullExpressionValue(textView, "binding.textView");
		// The emoji size is the value of c_2.l for 28f, cut down to an int.
		textView.setEmojiSize((int) c_2.l(itemView.getContext(), 28f));

		EmojiTextView textView2 = textView;
		Intrinsics.checkNotNullExpressionValue(textView2, "binding.textView");
		// The listener is made once for each holder and reads the position only on click, so a
		// reused holder reports the item it shows at that moment.
		textView2.setOnClickListener(new ActionClickListener(this, adapter, adapter.sheet, 0));
	}

}
