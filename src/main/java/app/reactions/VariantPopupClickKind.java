/*
 * Runs one of two click actions on three values captured at construction, picked by the kind
 * passed to onClick. Kind 3 opens a delete menu for a status row. Any other kind treats the values
 * as a variant popup, the clicked emoji image and the chosen variant. It hands the variant to the
 * emoji view, redraws the image if the variant changed, and closes the popup. The fields are only
 * read through casts, so the values must be packed in the order the kind expects.
 */
package app.reactions;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.f_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u0_2;

import app.colorpicker.ColorPickerDialog;
import app.emoji.EmojiRegistry;
import app.emoji.EmojiSource;
import app.emoji.MessageAction;
import app.emoji.VariantClickListener;
import app.emojidrawables.EmojiDrawableProvider;
import app.emojipopup.VariantPopup;
import app.format.TextFormatter;
import app.holders.DateSeparatorBindable;
import app.messages.ChatCallback;
import app.messages.FragmentTextRef;
import app.messages.MessagesCreatorFragment;
import app.model.Message;
import app.runtime.EmojiProviders;
import app.runtime.Intrinsics;
import app.status3.StatusAdapter;
import app.status3.StatusViewHolder;
import app.sync.CallbackDispatcher;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.users.UsersActivity;
import com.vanniktech.emoji.EmojiView;
import com.vanniktech.emoji.internal.EmojiImageView;

import java.util.LinkedHashMap;

import text.search.StringUtils;

/**
 * Kinds of app.reactions.ActionClickListener moved aside: the status list row menu (kind 3, waits
 * on app.status3) and the emoji keyboard's variant popup (default kind): its
 * types are the emoji library's internals (not public in com.vanniktech:emoji 0.8.0) and nothing
 * builds this kind. Stays out of the build (pom exclude).
 */
final class VariantPopupClickKind {
	/**
	 * Each field's type depends on the kind. Kind 3 holds the row view, the adapter and the
	 * holder; other kinds hold the popup, the clicked image and the variant. Packing them in the
	 * wrong order fails with a ClassCastException on the click, not at construction.
	 */
	final Object primary;
	final Object secondary;
	final Object tertiary;

	VariantPopupClickKind(Object primary, Object secondary, Object tertiary) {
		this.primary = primary;
		this.secondary = secondary;
		this.tertiary = tertiary;
	}

	/**
	 * The kind is not stored, so the caller must pass the same kind the three values were packed
	 * for.
	 */
	final void onClick(int kind) {
		switch (kind) {
			case 3: {
				// The status list row menu (kind 3 of ActionClickListener): waits on app.status3 and its
				// delete listener (androidx.fragment.app.f_2 kind 10), which are not in the build.
				View view = null;
				final View itemView = (View) primary;
				final StatusAdapter adapter = (StatusAdapter) secondary;
				final StatusViewHolder holder = (StatusViewHolder) tertiary;
				int stable = StatusAdapter.STABLE;
				Intrinsics.checkNotNullParameter(itemView, "$itemView");
				Intrinsics.checkNotNullParameter(adapter, "this$0");
				Intrinsics.checkNotNullParameter(holder, "this$1");
				// The menu takes its context from the row's view and inflates the delete menu. Its
				// item clicks go to f_2 built with kind 10, which gets the adapter and holder.
				PopupMenu popupMenu = new PopupMenu(itemView.getContext(), view);
				popupMenu.inflate(R.menu.delete);
				popupMenu.setOnMenuItemClickListener(new androidx.fragment.app.f_2(10, adapter, holder));
				popupMenu.show();
				return;
			}
			default: {
				VariantPopup variantPopup = (VariantPopup) primary;
				EmojiImageView clickedImage = (EmojiImageView) secondary;
				MessageAction variant = (MessageAction) tertiary;
				Intrinsics.checkNotNullParameter(variantPopup, "this$0");
				Intrinsics.checkNotNullParameter(clickedImage, "$clickedImage");
				Intrinsics.checkNotNullParameter(variant, "$variant");
				// With no listener on the popup, the click does nothing at all.
				VariantClickListener listener = variantPopup.listener;
				if (listener != null) {
					int viewState = EmojiView.v;
					EmojiView emojiView = listener.emojiView;
					Intrinsics.checkNotNullParameter(emojiView, "this$0");
					emojiView.a(variant, false);

					// The clicked image is redrawn only when the chosen variant differs from the
					// emoji it already shows, so picking the same variant keeps the drawable. A
					// new drawable comes from the current emoji provider for the image's context.
					if (!Intrinsics.areEqual(variant, clickedImage.a)) {
						clickedImage.a = variant;
						LinkedHashMap emojis = EmojiRegistry.emojis;
						EmojiSource source = EmojiProviders.current();
						Context context = clickedImage.getContext();
						Intrinsics.checkNotNullExpressionValue(context, "context");
						clickedImage.setImageDrawable(((EmojiDrawableProvider) source).getDrawable(variant, context));
					}

					// The emoji view must have its popup set; if it is null, the code throws an
					// uninitialized-property exception named variantPopup. Otherwise the shown
					// window is dismissed and the reference cleared, so the popup holds no window
					// after the click.
					VariantPopup popup = emojiView.g;
					if (popup != null) {
						PopupWindow popupWindow = popup.popupWindow;
						if (popupWindow != null) popupWindow.dismiss();
						popup.popupWindow = null;
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("variantPopup");
						throw null;
					}
				}
			}
		}
	}
}
