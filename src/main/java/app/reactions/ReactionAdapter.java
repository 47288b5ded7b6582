package app.reactions;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u0_2;

import app.runtime.Intrinsics;
import app.ui2.MultiPurposeHolder;
import app.views.ViewLookup;

import calls.ui.CallDiffCallback;

import com.ixlefen.iwhats.R;
import com.vanniktech.emoji.EmojiTextView;

public final class ReactionAdapter extends u0_2 {

	/**
	 * Passed to every holder's listener so a tapped reaction can reach the popup and close it.
	 */
	public final ReactionPopupWindow sheet;

	public ReactionAdapter(ReactionPopupWindow sheet) {
		super(new CallDiffCallback(3));
		this.sheet = sheet;
	}

	@Override
	public final RecyclerView.ViewHolder h(RecyclerView parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View itemView = inflater.inflate(R.layout.layout_reaction_item, parent, false);
		EmojiTextView view = (EmojiTextView) ViewLookup.findChild(R.id.text_view, itemView);

		// Fails at once, naming the missing ID, if the item layout has no text_view. Otherwise the
		// null would only surface later on bind.
		if (view == null) {
			Resources res = itemView.getResources();
			String name = res.getResourceName(R.id.text_view);
			throw new NullPointerException("Missing required view with ID: ".concat(name));
		}

		FrameLayout root = (FrameLayout) itemView;
		// The binding keeps the root frame and the emoji text view together for the holder.
		MultiPurposeHolder binding = new MultiPurposeHolder(root, view, 11);
		return new ReactionViewHolder(this, binding);
	}

	@Override
	public final void g(RecyclerView.ViewHolder holder, int position) {
		ReactionViewHolder rec = (ReactionViewHolder) holder;
		Object item = q(position);
		Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
		Reaction reaction = (Reaction) item;
		EmojiTextView view = (EmojiTextView) rec.binding.extra;
		Intrinsics.checkNotNullExpressionValue(view, "binding.textView");
		// Binding only sets the text; the click behaviour was attached when the holder was
		// created.
		view.setText(reaction.emoji);
	}

}
