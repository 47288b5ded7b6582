/*
 * Dispatches one-argument callbacks for a MessagesCreatorFragment, using the type code given to
 * the constructor to pick the branch that invoke runs. Menu tinting and the editing-mode toggle
 * are handled inline in invoke. Position, list and reply-message updates go to three helper
 * methods, which switch on the same code again. The helpers read and write state shared on the
 * fragment and its view model: users, messages, currentUser, selectedIndex and the isAdLoaded
 * flag. A null position sets that flag, and the next type-4 user-list update consumes it. Every
 * branch of invoke returns Unit.INSTANCE.
 */
package app.messages;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.iwhats.R;
import app.bindings.CreatorBinding;
import app.model.Message;
import app.model.User;
import analytics.EventLogger;
import hb.MessagesCreatorFragment;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.response.StoryResponse;
import app.response.StoryDetailResponse;
import zb.TextFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Single-argument callback for MessagesCreatorFragment; {@code type} selects which update it handles.
 */
public final class ChatCallback extends Lambda implements Function1 {
    /**
     * Selects the handled argument type: 0 is a Menu, 3 is a Boolean, 1, 2 and 8 are Integer
     * positions, 6 and 7 are reply Messages, and 4, 5 and any other value are Lists. A mismatched
     * argument fails with a ClassCastException in invoke.
     */
    public final int type;
    public final MessagesCreatorFragment fragment;

    /**
     * Arity 1 tells the Kotlin Lambda base that this is a single-argument function, matching
     * Function1.
     */
    public ChatCallback(MessagesCreatorFragment fragment, int type) {
        super(1);
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Types 1 and 2 run identical code, and invoke sends type 8 to the default branch. For types 1
     * and 2, a non-null position refreshes that row and notifies the fragment. A null position
     * sets isAdLoaded instead, so the next type-4 list update selects the last user.
     */
    public final void onPositionChanged(Integer position) {
        int i = type;
        MessagesCreatorFragment messagesCreatorFragment = fragment;
        switch (i) {
            case 1:
                if (position != null) {
                    int positon = position.intValue();
                    int i2 = MessagesCreatorFragment.CLASS_INIT;
                    // The users adapter may not be attached yet; if so, only the fragment
                    // notification below runs.
                    RecyclerView.Adapter adapter = messagesCreatorFragment.getUsersRecyclerView().getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemChanged(positon);
                    }
                    MessagesCreatorFragment.notifyUserChanged(messagesCreatorFragment, position);
                    return;
                }
                // There is no row to refresh, so the flag is left for onListChanged, which clears
                // it after selecting a user.
                messagesCreatorFragment.isAdLoaded = true;
                return;
            case 2:
                if (position != null) {
                    int positon2 = position.intValue();
                    int i3 = MessagesCreatorFragment.CLASS_INIT;
                    RecyclerView.Adapter adapter2 = messagesCreatorFragment.getUsersRecyclerView().getAdapter();
                    if (adapter2 != null) {
                        adapter2.notifyItemChanged(positon2);
                    }
                    MessagesCreatorFragment.notifyUserChanged(messagesCreatorFragment, position);
                    return;
                }
                messagesCreatorFragment.isAdLoaded = true;
                return;
            default:
                // Here a null value throws, so type 8 requires a number. Only a positive value,
                // such as 1, logs event 20; zero or a negative value does nothing.
                Intrinsics.checkNotNullExpressionValue(position, "value");
                if (position.intValue() > 0) {
                    EventLogger.logEvent(messagesCreatorFragment, 20, null);
                    return;
                }
                return;
        }
    }

    /**
     * Type 4 rebuilds the user list, type 5 rebuilds the message list, and every other type only
     * forces a full message-list redraw. A null list throws in types 4 and 5.
     */
    public final void onListChanged(List list) {
        int i = type;
        Unit unit = null;
        MessagesCreatorFragment messagesCreatorFragment = fragment;
        switch (i) {
            case 4:
                Intrinsics.checkNotNullExpressionValue(list, "list");
                int init = MessagesCreatorFragment.CLASS_INIT;
                // Only groups owned by the current story user contribute users. Their users are
                // appended in list order, and duplicates across groups are kept.
                int storyUserId = messagesCreatorFragment.getViewModel().storyUser.id;
                ArrayList key = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    StoryDetailResponse group = (StoryDetailResponse) it.next();
                    if (group.owner.id == storyUserId) {
                        key.addAll((Collection) group.users);
                    }
                }
                StoryViewModel viewModel = messagesCreatorFragment.getViewModel();
                viewModel.getClass();
                viewModel.users = key;
                // The current user is kept once set. Otherwise it becomes the first user flagged
                // isYou, in list order.
                if (messagesCreatorFragment.getViewModel().currentUser == null) {
                    StoryViewModel viewModel_2 = messagesCreatorFragment.getViewModel();
                    Iterator it_2 = key.iterator();
                    Object obj;
                    while (true) {
                        if (!it_2.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it_2.next();
                        if (((User) obj).isYou) {
                            break;
                        }
                    }
                    viewModel_2.currentUser = (User) obj;
                    // No user is marked as you, so a seeding load is launched. The method then
                    // returns early, leaving the adapter untouched until a later list update
                    // arrives.
                    if (messagesCreatorFragment.getViewModel().currentUser == null) {
                        StoryViewModel viewModel_3 = messagesCreatorFragment.getViewModel();
                        viewModel_3.getClass();
                        viewModel_3.launchLoad(null, c -> SeedUsersContinuationKt.seedUsers(viewModel_3, c));
                        return;
                    }
                }
                StoryUserAdapter adapter = messagesCreatorFragment.usersAdapter;
                if (adapter != null) {
                    // The selection is set before submitList, so rows bound from the new list can
                    // see the selected user.
                    adapter.selectedUser = messagesCreatorFragment.getViewModel().currentUser;
                }
                StoryUserAdapter adapter_2 = messagesCreatorFragment.usersAdapter;
                if (adapter_2 != null) {
                    adapter_2.submitList(key);
                }
                // This is the last index. For 3 users ex is 2, so the list scrolls to row 2 and,
                // if the flag is set, user 2 is selected. An empty list gives -1 and skips both
                // steps.
                int ex = key.size() - 1;
                if (ex != -1) {
                    messagesCreatorFragment.getUsersRecyclerView().scrollToPosition(ex);
                    if (messagesCreatorFragment.isAdLoaded) {
                        messagesCreatorFragment.selectUser(ex);
                        // Resetting the flag means only one list update after a null position
                        // triggers the automatic selection.
                        messagesCreatorFragment.isAdLoaded = false;
                        return;
                    }
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullExpressionValue(list, "list");
                int init2 = MessagesCreatorFragment.CLASS_INIT;
                int storyUserId2 = messagesCreatorFragment.getViewModel().storyUser.id;
                Iterable n = list;
                ArrayList key_2 = new ArrayList();
                // Messages from every response are flattened into one list, whatever their owner.
                for (Object element : n) {
                    CollectionsKt.addAll(key_2, (Iterable) ((StoryResponse) element).messages);
                }
                // Sorts ascending by Message.index. Kotlin's sortedWith is stable, so messages
                // with equal index keep their flattened order.
                ArrayList list_2 = new ArrayList(CollectionsKt.sortedWith(key_2, (m1, m2) -> Integer.compare(((Message) m1).index, ((Message) m2).index)));
                StoryViewModel viewModel_4 = messagesCreatorFragment.getViewModel();
                viewModel_4.getClass();
                viewModel_4.messages = list_2;
                // A pending selectedIndex limits the refresh to the rows around it. unit stays
                // null when there is none, and that null selects the fallback below.
                Number selectedIndex = messagesCreatorFragment.getViewModel().selectedIndex;
                if (selectedIndex != null) {
                    int selectedIndex_2 = selectedIndex.intValue();
                    // The range starts one row before the selection and spans it plus its
                    // neighbours. For index 5 the range is 4 to 6 (start 4, count 3). For index 0
                    // there is no earlier row, so the range is rows 0 and 1. The count is also
                    // capped at the list size.
                    int start = Math.max(0, selectedIndex_2 - 1);
                    int i2 = selectedIndex_2;
                    int span = i2 == 0 ? 2 : 3;
                    int count = span;
                    int items = Math.min(count, list_2.size());
                    RecyclerView.Adapter messagesAdapter = messagesCreatorFragment.messagesAdapter;
                    if (messagesAdapter != null) {
                        messagesAdapter.notifyItemRangeChanged(start, items, null);
                    }
                    messagesCreatorFragment.getRecyclerView().scrollToPosition(selectedIndex_2);
                    // Clearing selectedIndex makes the targeted refresh one-shot; the next update
                    // falls back to a full redraw.
                    messagesCreatorFragment.getViewModel().selectedIndex = null;
                    unit = Unit.INSTANCE;
                }
                // Without a pending selection, every row is redrawn and the view jumps to the
                // newest message, which is last after the sort.
                if (unit == null) {
                    RecyclerView.Adapter messagesAdapter_2 = messagesCreatorFragment.messagesAdapter;
                    if (messagesAdapter_2 != null) {
                        messagesAdapter_2.notifyDataSetChanged();
                    }
                    messagesCreatorFragment.getRecyclerView().scrollToPosition(list_2.size() - 1);
                    return;
                }
                return;
            default:
                RecyclerView.Adapter messagesAdapter_3 = messagesCreatorFragment.messagesAdapter;
                if (messagesAdapter_3 != null) {
                    messagesAdapter_3.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }

    /**
     * Shows or hides the reply bar above the input. A null message hides the reply view and shows
     * the separator instead. Type 6 previews a message being replied to. Type 7, the default
     * branch, previews a photo whose caption is being edited.
     */
    public final void onReplyChanged(Message message) {
        int i = type;
        MessagesCreatorFragment messagesCreatorFragment = fragment;
        switch (i) {
            case 6:
                int init = MessagesCreatorFragment.CLASS_INIT;
                if (message != null) {
                    messagesCreatorFragment.getSeparatorView().setVisibility(8);
                    messagesCreatorFragment.getReplyView().setVisibility(0);
                    // Finds the first user whose id equals message.direction. If no user matches,
                    // the title keeps its previous text.
                    Iterator it = ((Iterable) messagesCreatorFragment.getViewModel().users).iterator();
                    Object found;
                    while (true) {
                        if (!it.hasNext()) {
                            found = null;
                            break;
                        }
                        found = it.next();
                        User user_2 = (User) found;
                        int matches = user_2.id == message.direction ? 1 : 0;
                        if (matches != 0) {
                            break;
                        }
                    }
                    User user = (User) found;
                    if (user != null) {
                        CreatorBinding binding = messagesCreatorFragment.binding;
                        // The binding must still exist, which holds only while the fragment's view
                        // is alive; otherwise checkNotNull throws.
                        Intrinsics.checkNotNull(binding);
                        TextView replyTitleTextView = binding.replyTitleTextView;
                        Intrinsics.checkNotNullExpressionValue(replyTitleTextView, "binding.replyTitleTextView");
                        String str2 = messagesCreatorFragment.getString(R.string.reply_to_format);
                        Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.reply_to_format)");
                        // The reply_to_format string is filled with one argument: the localized
                        // word for yourself when the user isYou, or the user's name otherwise.
                        String key = String.format(str2, Arrays.copyOf(new Object[]{user.isYou ? messagesCreatorFragment.getString(R.string.yourself) : user.name}, 1));
                        Intrinsics.checkNotNullExpressionValue(key, "format(format, *args)");
                        replyTitleTextView.setText(key);
                    }
                    // The thumbnail is hidden first, so it only reappears when a bitmap is
                    // actually available.
                    messagesCreatorFragment.getReplyImageView().setVisibility(8);
                    // The subtitle is chosen in priority order: media-ready beats local file, and
                    // a non-internal message shows its path as text. An internal message shows the
                    // photo label and its bitmap.
                    if (message.isMediaReady()) {
                        messagesCreatorFragment.getReplySubtitleTextView().setText(R.string.animated_sticker);
                    } else if (message.hasLocalFile()) {
                        messagesCreatorFragment.getReplySubtitleTextView().setText(R.string.sticker);
                        Bitmap stickerBitmap = message.getInternalBitmap();
                        if (stickerBitmap != null) {
                            messagesCreatorFragment.getReplyImageView().setVisibility(0);
                            messagesCreatorFragment.getReplyImageView().setImageBitmap(stickerBitmap);
                        }
                    } else if (!message.isInternal) {
                        messagesCreatorFragment.getReplySubtitleTextView().setText((CharSequence) message.path);
                    } else {
                        messagesCreatorFragment.getReplySubtitleTextView().setText(R.string.photo);
                        Bitmap photoBitmap = message.getInternalBitmap();
                        if (photoBitmap != null) {
                            messagesCreatorFragment.getReplyImageView().setVisibility(0);
                            messagesCreatorFragment.getReplyImageView().setImageBitmap(photoBitmap);
                        }
                    }
                    Resources resources = messagesCreatorFragment.getResources();
                    Resources.Theme theme = null;
                    // Passing a null theme resolves the arrow drawable without theme attributes.
                    Drawable drawable_2 = ResourcesCompat.getDrawable(resources, R.drawable.ic_arrowshape_turn_up_left, theme);
                    CreatorBinding binding_2 = messagesCreatorFragment.binding;
                    Intrinsics.checkNotNull(binding_2);
                    ImageView replyArrowImageView = binding_2.replyArrowImageView;
                    Intrinsics.checkNotNullExpressionValue(replyArrowImageView, "binding.replyArrowImageView");
                    replyArrowImageView.setImageDrawable(drawable_2);
                    return;
                }
                messagesCreatorFragment.getReplyView().setVisibility(8);
                messagesCreatorFragment.getSeparatorView().setVisibility(0);
                return;
            default:
                int init2 = MessagesCreatorFragment.CLASS_INIT;
                if (message != null) {
                    messagesCreatorFragment.getSeparatorView().setVisibility(8);
                    messagesCreatorFragment.getReplyView().setVisibility(0);
                    Iterator it_2 = ((Iterable) messagesCreatorFragment.getViewModel().users).iterator();
                    Object found_2;
                    while (true) {
                        if (!it_2.hasNext()) {
                            found_2 = null;
                            break;
                        }
                        found_2 = it_2.next();
                        User user_4 = (User) found_2;
                        int matches_2 = user_4.id == message.direction ? 1 : 0;
                        if (matches_2 != 0) {
                            break;
                        }
                    }
                    User replyUser = (User) found_2;
                    if (replyUser != null) {
                        CreatorBinding binding_3 = messagesCreatorFragment.binding;
                        Intrinsics.checkNotNull(binding_3);
                        TextView replyTitleTextView_2 = binding_3.replyTitleTextView;
                        Intrinsics.checkNotNullExpressionValue(replyTitleTextView_2, "binding.replyTitleTextView");
                        Context context = messagesCreatorFragment.getContext();
                        // If the fragment is detached, getContext returns null and the title is
                        // cleared, not filled with the display name.
                        replyTitleTextView_2.setText(context != null ? replyUser.getDisplayName(context) : null);
                    }
                    messagesCreatorFragment.getReplyImageView().setVisibility(8);
                    // Only internal messages get the caption prompt and a thumbnail; other
                    // messages leave the subtitle unchanged.
                    if (message.isInternal) {
                        messagesCreatorFragment.getReplySubtitleTextView().setText(R.string.add_photo_caption);
                        Bitmap captionBitmap = message.getInternalBitmap();
                        if (captionBitmap != null) {
                            messagesCreatorFragment.getReplyImageView().setVisibility(0);
                            messagesCreatorFragment.getReplyImageView().setImageBitmap(captionBitmap);
                        }
                    }
                    String str = message.caption;
                    // An existing caption is copied into the input for editing. A null caption
                    // leaves whatever text is already there.
                    if (str != null) {
                        messagesCreatorFragment.getEditText().setText(str);
                    }
                    Resources resources_2 = messagesCreatorFragment.getResources();
                    Resources.Theme theme_2 = null;
                    // A different icon marks caption mode, so it can be told apart from the reply
                    // arrow set in type 6.
                    Drawable drawable_3 = ResourcesCompat.getDrawable(resources_2, R.drawable.ic_text_below_photo, theme_2);
                    CreatorBinding binding_4 = messagesCreatorFragment.binding;
                    Intrinsics.checkNotNull(binding_4);
                    ImageView replyArrowImageView_2 = binding_4.replyArrowImageView;
                    Intrinsics.checkNotNullExpressionValue(replyArrowImageView_2, "binding.replyArrowImageView");
                    replyArrowImageView_2.setImageDrawable(drawable_3);
                    return;
                }
                messagesCreatorFragment.getReplyView().setVisibility(8);
                messagesCreatorFragment.getSeparatorView().setVisibility(0);
                return;
        }
    }

    /**
     * Casts the argument to the type its code expects and either handles it here or hands it to a
     * helper.
     */
    @Override
    public final Object invoke(Object key) {
        Unit unit = Unit.INSTANCE;
        int i = type;
        final MessagesCreatorFragment fra = fragment;
        switch (i) {
            case 0:
                Menu menu = (Menu) key;
                Intrinsics.checkNotNullParameter(menu, "menu");
                // Tints the delete entry in the menu with the system red colour from resources.
                TextFormatter.tintMenuItem(menu, R.id.delete_item, fra.getResources().getColor(R.color.systemRed, null));
                return unit;
            case 1:
                onPositionChanged((Integer) key);
                return unit;
            case 2:
                onPositionChanged((Integer) key);
                return unit;
            case 3:
                // True enters editing mode and false leaves it. A null value throws at the check
                // below.
                Boolean isEditing = (Boolean) key;
                int i5 = MessagesCreatorFragment.CLASS_INIT;
                CreatorBinding binding = fra.binding;
                Intrinsics.checkNotNull(binding);
                View view = binding.doneButton;
                Intrinsics.checkNotNullExpressionValue(view, "binding.doneButton");
                Intrinsics.checkNotNullExpressionValue(isEditing, "isSorting");
                boolean sorting = isEditing.booleanValue();
                int i6 = 0;
                // In editing mode only the done button is shown (0 is VISIBLE, 8 is GONE). The
                // fab, app bar and chat box are shown only outside it.
                view.setVisibility(sorting ? 0 : 8);
                CreatorBinding binding2 = fra.binding;
                Intrinsics.checkNotNull(binding2);
                View view2 = binding2.fab;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.fab");
                view2.setVisibility(!isEditing.booleanValue() ? 0 : 8);
                CreatorBinding binding_2 = fra.binding;
                Intrinsics.checkNotNull(binding_2);
                View view_2 = binding_2.appBarLayout;
                Intrinsics.checkNotNullExpressionValue(view_2, "binding.appBarLayout");
                view_2.setVisibility(!isEditing.booleanValue() ? 0 : 8);
                CreatorBinding binding_3 = fra.binding;
                Intrinsics.checkNotNull(binding_3);
                View view_3 = binding_3.layoutChatBox;
                Intrinsics.checkNotNullExpressionValue(view_3, "binding.layoutChatBox");
                view_3.setVisibility(isEditing.booleanValue() ? 8 : i6);
                // Pending selection, selected items and typed text are all reset on both entering
                // and leaving editing mode.
                fra.getViewModel().selectedIndex = null;
                fra.getViewModel().clearSelection();
                fra.getEditText().setText("");
                return unit;
            case 4:
                onListChanged((List) key);
                return unit;
            case 5:
                onListChanged((List) key);
                return unit;
            case 6:
                onReplyChanged((Message) key);
                return unit;
            case 7:
                onReplyChanged((Message) key);
                return unit;
            case 8:
                onPositionChanged((Integer) key);
                return unit;
            // Any type code above 8 lands here and ends in a full redraw of the message list.
            default:
                onListChanged((List) key);
                return unit;
        }
    }
}
