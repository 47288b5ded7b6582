/*
 * Popup-menu handler for the messages creator fragment. Kind 2 serves the main action menu and
 * branches on the clicked item id: reply status, audio note, missed call, encrypted message, send
 * contact and unread separator. Most of these go through the message actions helper or a
 * view-model load. Every other kind, including kind 3 used for the missed-call submenu that kind 2
 * opens, adds a time separator for now, marked as video when the video item was picked. Every path
 * returns false.
 */
package app.messages;

import hb.MessagesCreatorFragment;

import android.content.Context;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import app.bindings.CreatorBinding;
import app.model.DateTimeSeparator;
import app.model.Message;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.models.DateTimeSeparatorType;
import com.ixlefen.iwhats.models.Separator;

import kotlin.jvm.internal.Intrinsics;
import dates.DateUtils;

import java.util.Collection;
import java.util.Iterator;

public final class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final MessagesCreatorFragment owner;

    public MenuItemListener(MessagesCreatorFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // flag is reused: it is the video flag in the default branch and the "found" result of the
        // searches in kind 2.
        boolean flag = true;
        switch (this.kind) {
            default:
                MessagesCreatorFragment this$0 = this.owner;
                int noRequest = MessagesCreatorFragment.NO_REQUEST;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                StoryViewModel viewModel = this$0.getViewModel();
                if (item.getItemId() != R.id.video) {
                    flag = false;
                }
                viewModel.getClass();
                // A TODAY separator with the current moment in both time fields.
                Separator separator = new Separator(DateTimeSeparatorType.TODAY, DateUtils.now(), DateUtils.now(), false, true);
                final boolean video = flag;
                // The flag is copied into a final local so the lambda can capture it.
                viewModel.launchLoad(null, c -> SaveTimeSeparatorJobKt.SaveTimeSeparatorJob(viewModel, separator, video, c));
                break;
            case 2:
                MessagesCreatorFragment this$02 = this.owner;
                int noRequest2 = MessagesCreatorFragment.NO_REQUEST;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                int itemId = item.getItemId();
                if (itemId == R.id.reply_status) {
                    // A set selectedIndex is cleared before clearSelection runs; the reply status
                    // is then sent through the message actions.
                    flag = this$02.getViewModel().selectedIndex != null ? true : false;
                    StoryViewModel viewModel2 = this$02.getViewModel();
                    if (flag) {
                        viewModel2.selectedIndex = null;
                    }
                    viewModel2.clearSelection();
                    this$02.getMessageActions().sendReplyStatus();
                } else if (itemId == R.id.audio_note) {
                    this$02.getMessageActions().recordAudioNote();
                } else if (itemId == R.id.missed_call) {
                    Context context = this$02.getContext();
                    if (context != null) {
                        CreatorBinding creatorBinding = this$02.binding;
                        // binding must be non-null here, or checkNotNull throws.
                        Intrinsics.checkNotNull(creatorBinding);
                        ImageButton imageButton = creatorBinding.fab;
                        Intrinsics.checkNotNullExpressionValue(imageButton, "binding.fab");
                        // The missed-call type submenu is anchored to the floating action button.
                        PopupMenu popupMenu = new PopupMenu(context, imageButton);
                        popupMenu.inflate(R.menu.missed_call_type);
                        // Kind 3 reaches the default branch above, which turns the chosen
                        // missed-call type into a time separator.
                        popupMenu.setOnMenuItemClickListener(new MenuItemListener(this$02, 3));
                        popupMenu.show();
                    }
                } else if (itemId == R.id.encrypted_message) {
                    Iterable<Message> iterable = (Iterable) this$02.getViewModel().messages;
                    flag = false;
                    // Works like Kotlin's any(): an empty collection skips the loop and leaves
                    // flag false.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator<Message> it = iterable.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            } else if (it.next().isTemporary()) {
                                flag = true;
                                break;
                            }
                        }
                    }
                    // When no message is temporary, a date separator is saved; otherwise a short
                    // toast is shown and the list scrolls to position 0.
                    if (!flag) {
                        StoryViewModel viewModel3 = this$02.getViewModel();
                        Iterator it2 = ((Iterable) viewModel3.messages).iterator();
                        Object next;
                        while (true) {
                            if (it2.hasNext()) {
                                next = it2.next();
                                if (((Message) next).separator != null) {
                                    break;
                                }
                            } else {
                                next = null;
                                break;
                            }
                        }
                        // next is the first message with a non-null separator, or null when no
                        // message has one, so SaveDateSeparatorJob can receive a null separator.
                        Message message = (Message) next;
                        DateTimeSeparator dateSeparator = message != null ? message.separator : null;
                        viewModel3.launchLoad(null, c -> SaveDateSeparatorJobKt.SaveDateSeparatorJob(viewModel3, dateSeparator, c));
                    } else {
                        Context context2 = this$02.getContext();
                        if (context2 != null) {
                            Toast.makeText(context2, R.string.encrypted_message_exists, 0).show();
                        }
                        this$02.getRecyclerView().scrollToPosition(0);
                    }
                } else if (itemId == R.id.send_contact) {
                    this$02.getMessageActions().sendContact();
                } else if (itemId == R.id.unread_separator) {
                    StoryViewModel viewModel4 = this$02.getViewModel();
                    Iterable<Message> iterable2 = (Iterable) viewModel4.messages;
                    flag = false;
                    if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                        Iterator<Message> it3 = iterable2.iterator();
                        while (true) {
                            if (!it3.hasNext()) {
                                break;
                            } else if (it3.next().isLocked) {
                                flag = true;
                                break;
                            }
                        }
                    }
                    if (!flag) {
                        // RefreshSuspend runs only when no message is locked.
                        viewModel4.launchLoad(null, c -> RefreshSuspendKt.RefreshSuspend(viewModel4, c));
                        break;
                    }
                }
                return false;
        }
        return false;
    }
}
