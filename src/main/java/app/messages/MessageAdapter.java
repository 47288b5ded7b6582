/*
 * Feeds a RecyclerView with the messages in a MessagesCreatorFragment's view model, drawing each
 * one as a chat bubble or a system-style row. getItemViewType picks a type number from message
 * flags, and onCreateViewHolder maps that number to a layout and holder class. onBindViewHolder
 * then decides the tail, corner rounding, avatar, sender name, reactions and reply preview by
 * comparing each message's direction with its neighbours. Every call reads the view model afresh,
 * so its messages, users and colour options must agree with the count that getItemCount reported.
 * The message app is fixed to WHATSAPP.
 */
package app.messages;

import hb.MessagesCreatorFragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.u4_2;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.iwhats.models.MessageApp;
import com.ixlefen.iwhats.models.MessageStatus;

import app.model.ColorOption;
import app.model.Message;
import app.model.User;
import app.chat.message.Corner;
import app.chat.message.VerticalAlignment;
import app.bind.AppComponent;
import app.bindings.CallBinding;
import app.bindings.ChatTextItemBinding;
import app.bindings.MessageItemBinding;
import app.bindings.ReceivedStickerItemBinding;
import app.bindings.SentAudioItemBinding;
import app.reactions.ActionClickListener;
import app.adapters.AudioMessageViewHolder;
import app.adapters.ChatMessageViewHolder;
import app.adapters.ChatMessageViewHolder2;
import app.adapters.ContactMessageViewHolder;
import app.adapters.MessageReplyViewHolder;
import app.adapters.MessageViewHolder;
import app.adapters.MessageViewHolder2;
import app.adapters.SentReplyTextViewHolder;
import app.adapters.UnreadMessagesViewHolder;
import app.bindings.UnreadMessagesBinding;
import app.holders.MessageBubbleHolder;
import app.holders.InfoViewHolder;
import app.holders.ItemViewHolder;
import app.item.ItemBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only data source: messages, users, colour options and the story user are all read from
     * its view model.
     */
    public final MessagesCreatorFragment fragment;

    public MessageAdapter(MessagesCreatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        // The count is read live from the view model's list on each call, so any change to that
        // list has to be announced to the RecyclerView.
        return fragment.getViewModel().messages.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Flags are tested in a fixed priority order and the first true one wins. The returned
        // numbers must stay in step with the cases in onCreateViewHolder.
        Message chatMessage = (Message) fragment.getViewModel().messages.get(i);
        // Read outranks every other flag. For example, a message that is both isRead and isPinned
        // gets type 1 or 2 by direction, not 10.
        if (chatMessage.isRead) {
            if (chatMessage.isOutgoing()) return 1;
            return 2;
        } else if (chatMessage.isTemporary()) {
            return 11;
        } else if (chatMessage.hasLocalFile()) {
            if (chatMessage.isOutgoing()) return 8;
            return 9;
        } else if (chatMessage.isInternal) {
            if (chatMessage.isOutgoing()) return 3;
            return 4;
        } else if (chatMessage.isHidden) {
            if (chatMessage.isOutgoing()) return 6;
            return 7;
        } else if (chatMessage.isPinned) {
            return 10;
        } else if (chatMessage.hasExternalThumb) {
            if (chatMessage.isOutgoing()) return 12;
            return 13;
        } else if (chatMessage.isSaved) {
            return 5;
        } else if (chatMessage.isLocked) {
            return 14;
        } else if (chatMessage.isOutgoing()) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // showAvatar stays false unless the avatar block below sets it.
        boolean showAvatar = false;
        VerticalAlignment tailPosition = getMessageApp().tailPosition();
        // Tails are worked out only when the app places them somewhere; NONE leaves isTail false.
        boolean show = tailPosition != VerticalAlignment.NONE;

        // A bubble gets a tail only at the end of a run of messages from the same sender
        boolean isTail = false;
        if (show) {
            // With BOTTOM, isTail starts true and the neighbour checks below can only clear it.
            // With TOP it starts false, and only the failed-or-last rule can set it.
            isTail = tailPosition == VerticalAlignment.BOTTOM;

            int size = getItemCount();
            // A position past the end of the list gets no tail.
            if (getItemCount() > position) {
                Message message = (Message) fragment.getViewModel().messages.get(position);

                // A failed message or the last item gets a tail whatever its neighbours are.
                if (message.getStatus() == MessageStatus.FAILED || position == size - 1) {
                    isTail = show;
                } else {
                    if (position == 0) {
                        // The first item keeps its tail only if the next message has a different
                        // direction. For example, directions 5,5 clear it on item 0, while 5,7
                        // keep it.
                        isTail = size <= 1 || (((Message) fragment.getViewModel().messages.get(position + 1)).direction != message.direction && isTail);
                    } else {
                        Message nextMessage = (Message) fragment.getViewModel().messages.get(position + 1);
                        Message preMessage = (Message) fragment.getViewModel().messages.get(position - 1);

                        int direction = message.direction;
                        // A message that differs from both neighbours is a run of one and keeps
                        // its starting value. Otherwise it keeps a tail only as the last of its
                        // run. For example, with directions 3,3,4 item 1 keeps the tail, but with
                        // 3,3,3 it loses it.
                        if (direction == preMessage.direction || direction == nextMessage.direction) {
                            // If the next item carries a separator or is saved or locked, the
                            // starting value is left as it is.
                            if (nextMessage.separator == null && !nextMessage.isSaved && !nextMessage.isLocked) {
                                isTail = direction == preMessage.direction && direction != nextMessage.direction && isTail;
                            }
                        }
                    }
                }
            } else {
                isTail = false;
            }
        }

        // From here on, position must be a valid index; there is no range guard in this part.
        Message message = (Message) fragment.getViewModel().messages.get(position);
        if (holder instanceof MessageBubbleHolder mmHolder) {
            if (message.isInternal && !message.hasLocalFile() && !message.isMediaReady()) {
                String externalDir = message.externalDir;
                if (externalDir != null && !kotlin.text.StringsKt.isBlank(externalDir)) {
                }
            }
            // An empty list is what reaches setReactions and bindStatus when no colour options are
            // available.
            List reactions = java.util.Collections.emptyList();
            if (mmHolder.isCornerEnabled()) {
                List cornerList;
                int size;
                // Corners are computed only when the app supports them and the list holds at least
                // two items with position in range. Otherwise an empty list is passed.
                if (getMessageApp().supportCorners() && (size = fragment.getViewModel().messages.size()) > position && size != 1) {
                    Message currentMessage = (Message) fragment.getViewModel().messages.get(position);
                    int direction = currentMessage.direction;
                    // The list names the corners that touch a same-direction neighbour, on the
                    // sender's side: right corners for outgoing, left corners for received.
                    ArrayList<Corner> corners = new ArrayList<>();
                    cornerList = corners;
                    Corner bottomRight = Corner.BOTTOM_RIGHT;
                    Corner bottomLeft = Corner.BOTTOM_LEFT;
                    if (position != 0) {
                        Corner topRight = Corner.TOP_RIGHT;
                        Corner topLeft = Corner.TOP_LEFT;
                        if (position != size - 1) {
                            Message nextMessage = (Message) fragment.getViewModel().messages.get(position + 1);
                            Message preMessage = (Message) fragment.getViewModel().messages.get(position - 1);

                            int nextMessageDirection = nextMessage.direction;
                            int preMessageDirection = preMessage.direction;
                            // For a middle item, matching both neighbours adds top and bottom,
                            // matching only the next adds bottom, and matching only the previous
                            // adds top. Differing from both adds nothing. For example, outgoing
                            // directions 2,2,9 give item 1 TOP_RIGHT alone.
                            if (direction == nextMessageDirection || direction == preMessageDirection) {
                                if (direction != nextMessageDirection || direction != preMessageDirection) {
                                    boolean isSent = currentMessage.isOutgoing();
                                    if (direction == nextMessageDirection) {
                                        if (isSent) {
                                            corners.add(bottomRight);
                                        } else {
                                            corners.add(bottomLeft);
                                        }
                                    } else {
                                        if (isSent) {
                                            corners.add(topRight);
                                        } else {
                                            corners.add(topLeft);
                                        }
                                    }
                                } else if (currentMessage.isOutgoing()) {
                                    corners.add(topRight);
                                    corners.add(bottomRight);
                                } else {
                                    corners.add(topLeft);
                                    corners.add(bottomLeft);
                                }
                            }
                        } else if (direction == ((Message) fragment.getViewModel().messages.get(position - 1)).direction) {
                            if (currentMessage.isOutgoing()) {
                                corners.add(topRight);
                            } else {
                                corners.add(topLeft);
                            }
                        }
                    } else if (direction == ((Message) fragment.getViewModel().messages.get(position + 1)).direction) {
                        if (currentMessage.isOutgoing()) {
                            corners.add(bottomRight);
                        } else {
                            corners.add(bottomLeft);
                        }
                    }
                } else {
                    cornerList = java.util.Collections.emptyList();
                }
                mmHolder.setCorners(cornerList);
            }

            // The sender is the first user whose id equals the message's direction. When none
            // matches it stays null and is passed on as null to the avatar and name steps.
            Iterator<User> iterator = ((Iterable<User>) fragment.getViewModel().users).iterator();
            User sender = null;
            while (true) {
                if (iterator.hasNext()) {
                    User next = iterator.next();
                    if (next.id == message.direction) {
                        sender = next;
                        break;
                    }
                } else {
                    break;
                }
            }

            // The bubble is bound first; reactions, reply, avatar, name and status follow, and
            // finishBinding comes last.
            mmHolder.bindMessage(message, isTail, null);
            // First pass keeps two kinds of option: those whose marginTop equals this message's
            // id, and those with a null marginTop whose marginStart and marginBottom equal this
            // message's direction and media type.
            List colorOptions = (List) fragment.getViewModel().fakeColorsLiveData.getValue();
            if (colorOptions != null) {
                ArrayList<ColorOption> result = new ArrayList<>();
                for (Object element : colorOptions) {
                    ColorOption colorOption = (ColorOption) element;
                    boolean matched = (colorOption.marginTop != null && colorOption.marginTop == message.messageId) ||
                            (colorOption.marginStart != null && colorOption.marginStart == message.direction
                                    && colorOption.marginBottom != null && colorOption.marginBottom == message.mediaType
                                    && colorOption.marginTop == null);
                    if (matched) result.add(colorOption);
                }

                reactions = result;
            }
            // Fall back to the options configured for the sender
            if (reactions.isEmpty()) {
                // Second pass runs only when the first found nothing. It keeps options with a null
                // marginTop whose marginStart equals the sender's id and whose marginBottom equals
                // the story user's id. With no sender, areEqual matches only options whose
                // marginStart is null.
                colorOptions = (List) fragment.getViewModel().fakeColorsLiveData.getValue();
                if (colorOptions != null) {
                    ArrayList<ColorOption> result = new ArrayList<>();
                    for (Object element : colorOptions) {
                        ColorOption colorOption = (ColorOption) element;
                        boolean matched = kotlin.jvm.internal.Intrinsics.areEqual(colorOption.marginStart, sender != null ? Integer.valueOf(sender.id) : null)
                                && colorOption.marginBottom != null
                                && colorOption.marginBottom == fragment.getViewModel().storyUser.id
                                && colorOption.marginTop == null;

                        if (matched) {
                            result.add(colorOption);
                        }
                    }
                    reactions = result;
                }
            }
            // Whatever list results here, possibly empty, is also handed to bindStatus below.
            mmHolder.setReactions(reactions);

            // External messages get a reply preview naming the sender and the user whose id equals
            // progress. A null progress leaves that second user null.
            if (message.isExternal) {
                Iterator<User> iterator2 = ((Iterable<User>) fragment.getViewModel().users).iterator();
                User additionalSender = null;
                while (true) {
                    if (iterator2.hasNext()) {
                        User next = iterator2.next();
                        if (message.progress != null && next.id == message.progress.intValue()) {
                            additionalSender = next;
                            break;
                        }
                    } else break;
                }
                mmHolder.bindReplyPreview(message, sender, additionalSender);
            } else if (message.quotedMessageId != null) {
                int quotedMessageId = message.quotedMessageId.intValue();
                Iterator<Message> iterator3 = ((Iterable<Message>) fragment.getViewModel().messages).iterator();
                Message repliedMessage = null;
                while (true) {
                    if (iterator3.hasNext()) {
                        Message next = iterator3.next();
                        if (next.messageId == quotedMessageId) {
                            repliedMessage = next;
                            break;
                        }
                    } else break;
                }

                if (repliedMessage != null) {
                    int repliedMessageDirection = repliedMessage.direction;
                    Iterator<User> iterator4 = ((Iterable<User>) fragment.getViewModel().users).iterator();
                    User repliedSender = null;
                    while (true) {
                        if (iterator4.hasNext()) {
                            User next = iterator4.next();
                            if (next.id == repliedMessageDirection) {
                                repliedSender = next;
                                break;
                            }
                        } else break;
                    }
                    mmHolder.bindQuotedMessage(message, repliedMessage, repliedSender);
                } else {
                    mmHolder.bindQuotedMessage(message, null, null);
                }
            } else {
                mmHolder.bindQuotedMessage(message, null, null);
            }

            // Asks the view model to load details for this position, passing the holder wrapped in
            // an AdapterCallback of kind 0.
            fragment.getViewModel().loadMessageDetails(position, new AdapterCallback(holder, 0));
            if (mmHolder.isAvatarEnabled()) {
                MessageApp messageApp = getMessageApp();
                // Avatar rule: a hidden message always shows the avatar. Other received messages
                // show it only in group chats, or when the app allows avatars in one-to-one chats,
                // and only at the end of a run of one direction.
                int size = fragment.getViewModel().messages.size();

                if (size > position) {
                    Message currentMessage = (Message) fragment.getViewModel().messages.get(position);
                    if (currentMessage.isHidden) {
                        showAvatar = true;
                    } else if ((fragment.getViewModel().hasMultipleUsers() || messageApp.supportAvatarInOneOneChat())
                            && !currentMessage.isOutgoing()) {
                        if (position == size - 1) {
                            showAvatar = true;
                        } else {
                            if (position == 0) {
                                showAvatar = size <= 1 || ((Message) fragment.getViewModel().messages.get(position + 1)).direction != currentMessage.direction;
                            } else {
                                Message nextMessage = (Message) fragment.getViewModel().messages.get(position + 1);
                                Message preMessage = (Message) fragment.getViewModel().messages.get(position - 1);

                                int direction = currentMessage.direction;
                                int preMessageDirection = preMessage.direction;

                                if (direction == preMessageDirection || direction == nextMessage.direction) {
                                    // For example, with directions 4,4,6 item 1 shows the avatar,
                                    // but with 4,4,4 or 6,4,4 it does not.
                                    if (direction != preMessageDirection || direction == nextMessage.direction) {
                                        showAvatar = false;
                                    } else {
                                        showAvatar = true;
                                    }
                                } else {
                                    showAvatar = true;
                                }
                            }
                        }
                    }
                }

                if (showAvatar) {
                    // A shown avatar uses the sender's bitmap, or null if no sender matched.
                    mmHolder.setAvatar(0, sender != null ? sender.getAvatarBitmap() : null);
                } else {
                    // When no avatar is shown, the holder gets 4 if avatars are in use in this
                    // chat and 8 otherwise, with no bitmap. These are the values of View.INVISIBLE
                    // and View.GONE.
                    mmHolder.setAvatar(fragment.getViewModel().hasMultipleUsers() || getMessageApp().supportAvatarInOneOneChat() ? 4 : 8, null);
                }
            }

            // The sender name is shown at the start of a run of received messages in group chats
            boolean showNameTitle = fragment.getViewModel().hasMultipleUsers() && !message.isOutgoing();
            // Name rule for received messages in group chats: position 0 always shows the name,
            // and any other item shows it only when its direction differs from the previous one.
            // For example, with 4,6,6 item 1 shows the name and item 2 does not.
            if (showNameTitle) {
                int size = fragment.getViewModel().messages.size();
                if (position == 0) {
                    showNameTitle = true;
                } else {
                    if (position == size - 1) {
                        showNameTitle = message.direction != ((Message) fragment.getViewModel().messages.get(position - 1)).direction;
                    } else {
                        Message nextMessage = (Message) fragment.getViewModel().messages.get(position + 1);
                        Message preMessage = (Message) fragment.getViewModel().messages.get(position - 1);

                        int messageSender = message.direction;
                        int preMessageSender = preMessage.direction;

                        if (messageSender == preMessageSender || messageSender == nextMessage.direction) {
                            showNameTitle = messageSender != preMessageSender && messageSender == nextMessage.direction;
                        } else {
                            showNameTitle = true;
                        }
                    }
                }
            }

            if (showNameTitle) {
                mmHolder.bindSenderName(sender);
            } else {
                mmHolder.bindSenderName(null);
            }

            mmHolder.bindStatus(message, position == getItemCount() - 1, false, null, false, reactions);
            mmHolder.finishBinding();
        } else if (holder instanceof ItemViewHolder itemHolder) {
            itemHolder.bindMessage(message, null);

            if (message.isPinned || message.isTemporary()) {
                fragment.getViewModel().loadMessageDetails(position, new AdapterCallback(holder, 1));
            }

            if (holder instanceof UnreadMessagesViewHolder unreadMessagesItem) {
                // The count is the number of items after this row; for example, row 7 of 10
                // reports 2.
                int numberOfMessages = getItemCount() - position - 1;
                unreadMessagesItem.updateUnreadCount(numberOfMessages);
            }
        }

        // This check is made apart from the bubble and item branches, so any holder that is an
        // InfoViewHolder gets the caption.
        if (holder instanceof InfoViewHolder captionHolder) {
            captionHolder.bindCaption(message.caption);
        }

        // The click listener is set again on every bind, so a recycled view carries the current
        // message. A holder that returns no clickable view gets no listener.
        View v = null;
        if (holder instanceof MessageBubbleHolder bubbleHolder) {
            v = bubbleHolder.getClickableView();
        } else if (holder instanceof ItemViewHolder sysHolder) {
            v = sysHolder.getClickableView();
        }

        if (v != null) {
            v.setOnClickListener(new ActionClickListener(fragment, holder, message, 2));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int i) {
        // The parent is cast to RecyclerView, so the adapter must be attached to one.
        RecyclerView recyclerView = (RecyclerView) parent;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Each number getItemViewType can return has a case here, and any other number throws
        // NoWhenBranchMatchedException. Types 6 and 7 share AudioMessageViewHolder, and types 8, 9
        // and 13 share MessageViewHolder2, each over a different layout.
        RecyclerView.ViewHolder holder = switch (i) {
            case 1 ->
                    new SentReplyTextViewHolder(ChatTextItemBinding.inflateSentTextItem(LayoutInflater.from(recyclerView.getContext()), recyclerView));
            case 2 ->
                    new MessageReplyViewHolder(ChatTextItemBinding.inflateReceivedTextItem(LayoutInflater.from(recyclerView.getContext()), recyclerView));
            case 3 ->
                    new ChatMessageViewHolder2(MessageItemBinding.inflateSentPhotoItem(LayoutInflater.from(recyclerView.getContext()), recyclerView));
            case 4 ->
                    new ChatMessageViewHolder(MessageItemBinding.inflateReceivedPhotoItem(LayoutInflater.from(recyclerView.getContext()), recyclerView));
            case 5 ->
                    new MessageViewHolder(AppComponent.inflateSystemMessage(LayoutInflater.from(recyclerView.getContext()), recyclerView));
            case 6 ->
                    new AudioMessageViewHolder(SentAudioItemBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView));
            case 7 ->
                    new AudioMessageViewHolder(MessageItemBinding.inflateReceivedAudioItem(LayoutInflater.from(recyclerView.getContext()), recyclerView));
            case 8 -> new MessageViewHolder2(ItemBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView));
            case 9 ->
                    new MessageViewHolder2(ReceivedStickerItemBinding.inflateReceivedStickerItem(LayoutInflater.from(recyclerView.getContext()), recyclerView));
            case 10 -> new MessageViewHolder(u4_2.d(LayoutInflater.from(recyclerView.getContext()), recyclerView));
            case 11 -> new MessageViewHolder(androidx.appcompat.widget.y_2.f(LayoutInflater.from(recyclerView.getContext()), recyclerView));
            case 12 ->
                    new ContactMessageViewHolder(MessageItemBinding.inflateSentContactItem(LayoutInflater.from(recyclerView.getContext()), recyclerView));
            case 13 ->
                    new MessageViewHolder2(CallBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView));
            case 14 ->
                    new UnreadMessagesViewHolder(UnreadMessagesBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView));
            default -> throw new kotlin.NoWhenBranchMatchedException();
        };
        return holder;
    }

    public final MessageApp getMessageApp() {
        // The view model is touched only through getClass, which throws if it is null. The result
        // is always WHATSAPP, which drives the tail position, corner support and one-to-one avatar
        // rules above.
        fragment.getViewModel().getClass();
        return MessageApp.WHATSAPP;
    }
}
