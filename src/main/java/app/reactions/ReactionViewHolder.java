package app.reactions;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.runtime.Intrinsics;
import app.ui2.MultiPurposeHolder;

import com.facebook.imageutils.c_2;
import com.vanniktech.emoji.EmojiTextView;

public final class ReactionViewHolder extends RecyclerView.ViewHolder {

	public final MultiPurposeHolder binding;

	public ReactionViewHolder(ReactionAdapter adapter, MultiPurposeHolder binding) {
		super(rootOf(binding));
		this.binding = binding;

		EmojiTextView textView = (EmojiTextView) binding.extra;
		Intrinsics.checkNotNullExpressionValue(textView, "binding.textView");
		// Emoji size is set once per holder because every reaction cell uses the same size.
		textView.setEmojiSize((int) c_2.l(itemView.getContext(), 28f));

		EmojiTextView textView2 = (EmojiTextView) binding.extra;
		Intrinsics.checkNotNullExpressionValue(textView2, "binding.textView");
		// The listener is attached once here, not on each bind. It finds the item at click time,
		// so recycled holders stay correct.
		textView2.setOnClickListener(new ActionClickListener(this, adapter, adapter.sheet, 0));
	}

	private static FrameLayout rootOf(MultiPurposeHolder binding) {
		return switch (binding.kind) {
			case 10 -> (FrameLayout) binding.data;
			default -> (FrameLayout) binding.data;
		};
	}
}
