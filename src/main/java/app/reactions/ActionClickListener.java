/*
 * Runs one of three click actions, chosen by the integer kind, and each action reads the three
 * captured objects as different types. Kind 0 takes the row's current Reaction from the adapter's
 * list, passes it to the popup's listener and closes the popup. Kind 1 closes a dialog and opens
 * UsersActivity with the story user's id. Kind 2 builds an options menu for a chat message,
 * showing or hiding items by the message's flags, and then hides the keyboard. Any other kind does
 * nothing.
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
import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker.ColorPickerDialog;
import app.holders.DateSeparatorBindable;
import app.messages.ChatCallback;
import app.model.Message;
import app.sync.CallbackDispatcher;

import com.ixlefen.iwhats.R;

import hb.MessagesCreatorFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import utils.TextFormatter;

/**
 * Click listener shared by several screens; {@code kind} selects which handler runs
 * and how the three captured objects are interpreted.
 */
public final class ActionClickListener implements View.OnClickListener {

	/**
	 * Only 0, 1 and 2 have handlers, and any other value returns at once.
	 */
	public final int kind;

	/**
	 * The types these must have depend on kind; a mismatch makes the casts in onClick throw
	 * ClassCastException.
	 */
	public final Object primary;
	public final Object secondary;
	public final Object tertiary;

	/**
	 * kind comes last, after the three captured objects.
	 */
	public ActionClickListener(Object primary, Object secondary, Object tertiary, int kind) {
		this.kind = kind;
		this.primary = primary;
		this.secondary = secondary;
		this.tertiary = tertiary;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {

			case 0: {
				// The null checks after these casts throw if any captured object is null.
				RecyclerView.ViewHolder holder = (ReactionViewHolder) primary;
				ReactionAdapter adapter = (ReactionAdapter) secondary;
				ReactionPopupWindow popup = (ReactionPopupWindow) tertiary;

				Intrinsics.checkNotNullParameter(holder, "this$0");
				Intrinsics.checkNotNullParameter(adapter, "this$1");
				Intrinsics.checkNotNullParameter(popup, "this$2");
				// -1 (RecyclerView.NO_POSITION) means the holder has no adapter position, so there
				// is no item to look up and the tap is ignored.
				if (holder.getAbsoluteAdapterPosition() != -1) {
					Reaction item = (Reaction) adapter.getCurrentList().get(holder.getAbsoluteAdapterPosition());
					Intrinsics.checkNotNullExpressionValue(item, "item");
					// The listener is called before the popup closes.
					popup.listener.onReact(item);
					popup.dismiss();
				}
				return;
			}

			case 1: {
				final Dialog dialog = (ColorPickerDialog) primary;
				final MessagesCreatorFragment fragment = (MessagesCreatorFragment) secondary;
				final Context context = (Context) tertiary;
				int noRequest = MessagesCreatorFragment.NO_REQUEST;

				Intrinsics.checkNotNullParameter(dialog, "$dialog");
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				Intrinsics.checkNotNullParameter(context, "$context");
				dialog.dismiss();
				Bundle bundle = new Bundle();
				// The id comes from the fragment's view model and is sent under the STORY_ID_KEY
				// extra.
				bundle.putInt("STORY_ID_KEY", fragment.getViewModel().storyUser.id);
				// The target activity is found by its class name string at runtime, so renaming
				// that class is not caught at compile time.
				Intent intent = new Intent().setClassName(context, "com.ixlefen.iwhats.screens.users.UsersActivity");
				intent.putExtras(bundle);
				context.startActivity(intent);
				return;
			}

			case 2: {
				final MessagesCreatorFragment fragment = (MessagesCreatorFragment) primary;
				final RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) secondary;
				final Message message = (Message) tertiary;

				Intrinsics.checkNotNullParameter(fragment, "this$0");
				Intrinsics.checkNotNullParameter(holder, "$holder");
				Intrinsics.checkNotNullParameter(message, "$message");
				int noRequest = MessagesCreatorFragment.NO_REQUEST;
				// The position comes from the fragment's RecyclerView; -1 means the row is no
				// longer in the adapter, so no menu is shown.
				int position = fragment.getRecyclerView().getChildAdapterPosition(holder.itemView);
				if (position == -1) return;

				// The context is null when the fragment is not attached, and then nothing is
				// shown.
				Context context = fragment.getContext();
				if (context != null) {
					// A holder that implements DateSeparatorBindable can give its own anchor; if
					// there is none, or it returns null, the whole row is the anchor.
					View anchor = (holder instanceof DateSeparatorBindable) ? ((DateSeparatorBindable) holder).anchorView() : null;
					if (anchor == null) {
						anchor = holder.itemView;
						Intrinsics.checkNotNullExpressionValue(anchor, "holder.itemView");
					}
					Message target = (Message) fragment.getViewModel().messages.get(position);

					// A locked message gets the unread_messages menu through
					// TextFormatter.showMenu, and none of the options below are applied.
					if (target.isLocked) {
						TextFormatter.showMenu(context, anchor, R.menu.unread_messages, new ChatCallback(fragment, 0), new CallbackDispatcher(fragment, holder, null, 7));
						return;
					}

					final PopupMenu popup = new PopupMenu(context, anchor);
					popup.inflate(R.menu.edit_message_options);
					Menu menu = popup.getMenu();
					Intrinsics.checkNotNullExpressionValue(menu, "popup.menu");

					// Copy is hidden for internal messages; later checks may hide it too.
					menu.findItem(R.id.copy_item).setVisible(!target.isInternal);
					int color = fragment.getResources().getColor(R.color.systemRed, null);
					zb.TextFormatter.tintMenuItem(menu, R.id.delete_item, color);
					zb.TextFormatter.tintMenuItem(menu, R.id.remove_reaction, color);

					// For a saved message, swap, reply, reaction items and reply deletion are
					// hidden, time shows only if pinned, and the separator item shows if pinned or
					// temporary: saved, pinned and not temporary shows both.
					if (target.isSaved) {
						menu.findItem(R.id.swap_item).setVisible(false);
						menu.findItem(R.id.add_time_separator).setVisible(target.isPinned || target.isTemporary());
						menu.findItem(R.id.reply).setVisible(false);
						menu.findItem(R.id.delete_reply).setVisible(false);
						menu.findItem(R.id.time).setVisible(target.isPinned);
						menu.findItem(R.id.reaction).setVisible(false);
						menu.findItem(R.id.remove_reaction).setVisible(false);
						if (message.isTemporary()) {
							menu.findItem(R.id.edit_item).setVisible(false);
							menu.findItem(R.id.copy_item).setVisible(false);
							menu.findItem(R.id.mask_as_deleted).setVisible(false);
							menu.findItem(R.id.color).setVisible(false);
						}

					} else {
						menu.findItem(R.id.reaction).setVisible(true);
						// A null or empty caption hides remove_reaction, and any other caption
						// shows it.
						String caption = message.caption;
						menu.findItem(R.id.remove_reaction).setVisible(!(caption == null || caption.length() == 0));
					}

					// Status stays visible only for outgoing messages that are not saved.
					if (target.isSaved || !target.isOutgoing()) {
						menu.findItem(R.id.status).setVisible(false);
					}

					if (message.isHidden) {
						menu.findItem(R.id.reply).setVisible(false);
					}

					if (message.hasExternalThumb) {
						menu.findItem(R.id.reply).setVisible(false);
						menu.findItem(R.id.copy_item).setVisible(false);
					}

					// All caption items are hidden first, so the internal-message branch below
					// must run after this to turn them back on.
					menu.findItem(R.id.add_photo_caption).setVisible(false);
					menu.findItem(R.id.edit_photo_caption).setVisible(false);
					menu.findItem(R.id.delete_photo_caption).setVisible(false);
					zb.TextFormatter.tintMenuItem(menu, R.id.delete_photo_caption, fragment.getResources().getColor(R.color.systemRed, null));

					// Internal with media ready hides sticker and photo; with no local file it
					// hides photo and picks caption items by externalDir; otherwise only sticker
					// is hidden. Non-internal messages hide photo, sticker and add caption.
					if (target.isInternal) {
						if (target.isMediaReady()) {
							menu.findItem(R.id.sticker).setVisible(false);
							menu.findItem(R.id.photo).setVisible(false);
						} else if (!target.hasLocalFile()) {
							menu.findItem(R.id.photo).setVisible(false);
							String externalDir = target.externalDir;
							// A null, empty or whitespace-only externalDir counts as no caption,
							// so "  " shows add_photo_caption.
							boolean hasCaption = externalDir != null && !StringsKt.isBlank(externalDir);
							if (hasCaption) {
								menu.findItem(R.id.edit_photo_caption).setVisible(true);
								menu.findItem(R.id.delete_photo_caption).setVisible(true);
							} else {
								menu.findItem(R.id.add_photo_caption).setVisible(true);
							}
						} else {
							menu.findItem(R.id.sticker).setVisible(false);
						}
					} else {
						menu.findItem(R.id.photo).setVisible(false);
						menu.findItem(R.id.sticker).setVisible(false);
						menu.findItem(R.id.add_photo_caption).setVisible(false);
					}

					// Delete-reply shows only when the message quotes another one.
					if (target.quotedMessageId != null) {
						color = context.getColor(R.color.systemRed);
						zb.TextFormatter.tintMenuItem(menu, R.id.delete_reply, color);
					} else {
						menu.findItem(R.id.delete_reply).setVisible(false);
					}

					// Item clicks go to a CallbackDispatcher holding the fragment, holder and
					// popup, and it is set before the menu is shown.
					popup.setOnMenuItemClickListener(new CallbackDispatcher(fragment, holder, popup, 7));
					popup.show();

					// Hide the keyboard while the menu is shown
					if (fragment.getEditText().hasFocus()) {
						Object systemService = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
						InputMethodManager imm = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
						// The instanceof check leaves imm null if the service is not an
						// InputMethodManager, and then only the focus is cleared.
						if (imm != null) imm.hideSoftInputFromWindow(fragment.getEditText().getWindowToken(), 0);
						fragment.getEditText().clearFocus();
					}
				}
				return;
			}


			default: {
				// The first commit merged the emoji keyboard's variant popup into this class under
				// the other kinds; nothing builds them (the keyboard is the library's EmojiPopup).
				return;
			}
		}
	}
}
