/*
 * Shows a list of Reaction items, each row inflated from layout_reaction_item, with list diffing
 * handled by ListAdapter using CallDiffCallback. Each created row is wrapped in a
 * ReactionViewHolder, and binding only sets the emoji text. The adapter keeps the popup so that
 * holders can pass it to their click listeners.
 */
package app.reactions;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;

import calls.ui.CallDiffCallback;

import com.ixlefen.iwhats.R;
import com.vanniktech.emoji.EmojiTextView;

public final class ReactionAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

	public final ReactionPopupWindow sheet;

	public ReactionAdapter(ReactionPopupWindow sheet) {
		super(new CallDiffCallback(3));
		this.sheet = sheet;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View itemView = inflater.inflate(R.layout.layout_reaction_item, parent, false);
		EmojiTextView view = (EmojiTextView) itemView.findViewById(R.id.text_view);

		// If the layout has no text_view, the code fails at once, and the error message names the
		// missing resource.
		if (view == null) {
			Resources res = itemView.getResources();
			String name = res.getResourceName(R.id.text_view);
			throw new NullPointerException("Missing required view with ID: ".concat(name));
		}

		// This cast assumes the root of the layout is a FrameLayout.
		FrameLayout root = (FrameLayout) itemView;
		// The holder keeps the root frame and the emoji text view together.
		return new ReactionViewHolder(this, root, view);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ReactionViewHolder rec = (ReactionViewHolder) holder;
		Object item = getItem(position);
		Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
		// Items must be Reactions; anything else in the list makes this cast throw.
		Reaction reaction = (Reaction) item;
		EmojiTextView view = rec.textView;
		Intrinsics.checkNotNullExpressionValue(view, "binding.textView");
		view.setText(reaction.emoji);
	}

}
