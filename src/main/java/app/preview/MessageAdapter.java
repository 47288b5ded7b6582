/*
 * Renders a list of Message objects in a RecyclerView, choosing one of fourteen view types per
 * message. For bubble layouts it works out, from each message's neighbours in the current list,
 * which corners join, and whether a tail, avatar and sender name show. It also picks the colour
 * options that apply and finds the quoted message and related users. c maps message flags to a
 * view type, h builds the matching holder, and onBindViewHolder reads the list through a and q, so
 * every decision depends on the order of the submitted list. The MessageApp value switches
 * features throughout binding, while users, colors, chatInfo and the view model are shared by all
 * binds. The list is replaced through r or submitShown, which submits a prefix of allMessages
 * sized by shownCount.
 */
package app.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.u4_2;
import androidx.appcompat.widget.y_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.adapters.AudioMessageViewHolder;
import app.adapters.ChatMessageViewHolder;
import app.adapters.ChatMessageViewHolder2;
import app.adapters.ContactMessageViewHolder;
import app.adapters.MessageReplyViewHolder;
import app.adapters.MessageViewHolder;
import app.adapters.MessageViewHolder2;
import app.adapters.SentReplyTextViewHolder;
import app.adapters.UnreadMessagesViewHolder;
import app.bind.AppComponent;
import app.bindings.CallBinding;
import app.bindings.ChatTextItemBinding;
import app.bindings.MessageItemBinding;
import app.bindings.ReceivedStickerItemBinding;
import app.bindings.SentAudioItemBinding;
import com.google.android.material.snackbar.o_2;
import com.ixlefen.iwhats.models.MessageApp;
import com.ixlefen.iwhats.models.MessageStatus;
import calls.ui.CallDiffCallback;
import holders.InfoViewHolder;
import holders.ItemViewHolder;
import holders.MessageBubbleHolder;
import app.item.ItemBinding;
import app.chat.message.Corner;
import app.chat.message.VerticalAlignment;
import app.model.ColorOption;
import app.model.Message;
import app.model.Story;
import app.model.TextSizeConfig;
import app.model.User;
import app.bindings.UnreadMessagesBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Items are typed as Object by ListAdapter, but c and onBindViewHolder cast each one to Message,
 * so submitted lists must hold only Message instances.
 */
public final class MessageAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * Many layout decisions in onBindViewHolder ask this value whether a feature is supported or
     * whether spacing is kept.
     */
    public final MessageApp app;
    public final Story story;
    /**
     * Searched by id to find a message's sender, the quoted message's sender and the status-reply
     * user. Its size also decides s(), which turns on avatars and sender names when it holds more
     * than two entries.
     */
    public List users;
    /**
     * ColorOption entries, matched per message by messageId, direction and mediaType, or, as a
     * fallback, by sender id and story id.
     */
    public final List colors;
    /**
     * Passed unchanged to both holder bind calls.
     */
    public final TextSizeConfig chatInfo;
    /**
     * Declared as MessageListener but assigned the ChatViewModel argument; the reply lookup casts
     * it back to ChatViewModel to read its scenes list.
     */
    public final MessageListener viewModel;

    public MessageAdapter(Context context,
                          MessageApp app,
                          Story story,
                          List<User> users,
                          List colors,
                          TextSizeConfig chatInfo,
                          ChatViewModel viewModel
    ) {
        // This callback decides how ListAdapter compares the old and new lists when r or
        // submitShown replaces the list.
        super(new CallDiffCallback(4));
        this.app = app;
        this.story = story;
        this.users = users;
        this.colors = colors;
        this.chatInfo = chatInfo;
        this.viewModel = viewModel;
    }

    /**
     * Returns a view type that h must understand. The first matching flag in the chain wins, so
     * reordering the checks changes layouts. Example: an outgoing message with both isInternal and
     * isHidden gets 3, because isInternal is tested first; an incoming message with no flags falls
     * through to 2.
     */
    public final int c(int i) {
        Message message = (Message) q(i);
        boolean isOutgoing = message.isOutgoing();
        boolean isSystem = message.isRead;
        if (!isSystem) {
            // Starts as the incoming text type; only the final isOutgoing check turns it into 1.
            int itemViewType = 2;
            if (message.isTemporary()) {
                itemViewType = 11;
            } else {
                if (message.hasLocalFile()) {
                    itemViewType = isOutgoing ? 6 : 7;
                } else {
                    if (message.isInternal) {
                        itemViewType = isOutgoing ? 3 : 4;
                    } else {
                        if (message.isHidden) {
                            itemViewType = isOutgoing ? 8 : 9;
                        } else {
                            if (message.isPinned) {
                                itemViewType = 10;
                            } else {
                                if (message.hasExternalThumb) {
                                    itemViewType = isOutgoing ? 12 : 13;
                                } else {
                                    if (message.isSaved) {
                                        itemViewType = 5;
                                    } else {
                                        if (message.isLocked) {
                                            // Type 14 builds an UnreadMessagesViewHolder, which is
                                            // given its count of rows below during binding.
                                            itemViewType = 14;
                                        } else {
                                            if (isOutgoing) {
                                                itemViewType = 1;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return itemViewType;
        }
        // Messages with isRead set bypass the flag chain and use the plain text types, 1 when
        // outgoing and 2 otherwise.
        if (isOutgoing) {
            return 1;
        }
        return 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        // Fetched up front because the bubble, item and caption branches below all read it.
        Message message = (Message) q(index);
        // Kept in a local because the click-listener step after the type-specific branches needs
        // it again.
        boolean isAdapterHolder = viewHolder instanceof MessageBubbleHolder;
        if (isAdapterHolder) {
            if (message.isInternal) {
                if (!message.hasLocalFile() && !message.isPhoneNumber()) {
                    String string = message.externalDir;
                    // Result is not used.
                    if (string != null && !kotlin.text.StringsKt.isBlank(string)) {
                    }
                }
            }

            MessageBubbleHolder holder = (MessageBubbleHolder) viewHolder;
            // Corners depend on the messages at index-1 and index+1 in the current list, so
            // inserting or removing a neighbour changes this row's result.
            if (holder.hasCorners()) {
                List corners;
                if (app.supportCorners()) {
                    int count = a();
                    Message message1 = (Message) q(index);
                    int type = message1.direction;
                    // Starts empty; a single-item list or an index at or past the count leaves it
                    // empty, so such bubbles get no joined corners.
                    List corners1 = new ArrayList();
                    corners = corners1;
                    // Corners are joined with neighbouring messages of the same direction.
                    if (count > index && count != 1) {
                        Corner bottomRight = Corner.BOTTOM_RIGHT;
                        Corner bottomLeft = Corner.BOTTOM_LEFT;
                        Corner topRight = Corner.TOP_RIGHT;
                        Corner topLeft = Corner.TOP_LEFT;
                        // The first row can only join downward, so only a bottom corner on the
                        // message's own side is possible here.
                        if (index == 0) {
                            Message message2 = (Message) q(1);
                            // Each clause of the form (!x.isRead || !supported || keepSpacing)
                            // lets a message with isRead set break the join only when the app
                            // supports that masking and does not keep spacing. Quotes and
                            // isExternal messages work the same way with their own app switches.
                            if (type == message2.direction && !message2.isSaved && (!message1.isRead || !app.didSupportMaskAsDeletedMessage() || app.keepSpacingWithDeletedMessage()) && (!message2.hasQuote() || !app.didSupportReplyMessage() || app.keepSpacingWithRepliedMessage()) && (!message2.isExternal || !app.didSupportReplyStatusMessage() || app.keepSpacingWithRepliedStatusMessage()) && (!message1.isRead || !app.didSupportMaskAsDeletedMessage() || app.keepSpacingWithDeletedMessage()) && (!message2.isRead || !app.didSupportMaskAsDeletedMessage() || app.keepSpacingWithDeletedMessage())) {
                                if (!message1.isOutgoing()) {
                                    corners1.add(bottomLeft);
                                } else {
                                    corners1.add(bottomRight);
                                }
                            }
                        } else if (index == count - 1) {
                            // The last row can only join upward, so only a top corner is possible,
                            // and a separator on this message blocks it.
                            Message message2 = (Message) q(index - 1);
                            if (type == message2.direction && !message1.isSaved && (!message1.hasQuote() || !app.didSupportReplyMessage() || app.keepSpacingWithRepliedMessage()) && (!message1.isExternal || !app.didSupportReplyStatusMessage() || app.keepSpacingWithRepliedStatusMessage())) {
                                if (!message1.isOutgoing()) {
                                    if (message1.separator == null && (!message1.isRead || !app.didSupportMaskAsDeletedMessage() || app.keepSpacingWithDeletedMessage() ) && (!message2.isRead || !app.didSupportMaskAsDeletedMessage() || app.keepSpacingWithDeletedMessage() )) {
                                        corners1.add(topLeft);
                                    }
                                } else {
                                    if(message1.separator == null && (!message1.isRead || !app.didSupportMaskAsDeletedMessage() || app.keepSpacingWithDeletedMessage()) && (!message2.isRead || !app.didSupportMaskAsDeletedMessage() || app.keepSpacingWithDeletedMessage())){
                                        corners1.add(topRight);
                                    }
                                }
                            }
                        } else {
                            // Middle rows look both ways: message2 is the next message and
                            // message3 the previous one.
                            Message message2 = (Message) q(index + 1);
                            Message message3 = (Message) q(index - 1);
                            int num = message2.direction;
                            // Nothing is added when neither neighbour shares this direction, or
                            // when both neighbours are isSaved.
                            if ((type == num || type == message3.direction) && (!message2.isSaved || !message3.isSaved)) {
                                // Example: three outgoing messages in a row, with no separators,
                                // quotes or flags, give the first row BOTTOM_RIGHT, the middle
                                // TOP_RIGHT and BOTTOM_RIGHT, and the last TOP_RIGHT.
                                if (type == num && type == message3.direction) {
                                    if (message1.isOutgoing()) {
                                        if (message1.separator == null && !message3.isSaved && (!message1.hasQuote() || !app.didSupportReplyMessage() || app.keepSpacingWithRepliedMessage()) && (!message1.isExternal || !app.didSupportReplyStatusMessage() || app.keepSpacingWithRepliedStatusMessage()) && (!message1.isRead || !app.didSupportMaskAsDeletedMessage() || app.keepSpacingWithDeletedMessage()) && (!message3.isRead || !app.didSupportMaskAsDeletedMessage() || app.keepSpacingWithDeletedMessage())) {
                                            corners1.add(topRight);
                                        }

                                        // The bottom join is also dropped when the next message
                                        // has a local file, or when
                                        // app.isAlwaysShowTailImageInFailedMessageStatus() is true
                                        // and this message's status is FAILED.
                                        if (message2.separator == null && !message2.isSaved && !message2.hasLocalFile() && (!message2.hasQuote() || !app.didSupportReplyMessage() || app.keepSpacingWithRepliedMessage()) && (!message2.isExternal || !app.didSupportReplyStatusMessage() || app.keepSpacingWithRepliedStatusMessage()) && (!message1.isRead || !app.didSupportMaskAsDeletedMessage() || app.keepSpacingWithDeletedMessage()) && (!message2.isRead || !app.didSupportMaskAsDeletedMessage() || app.keepSpacingWithDeletedMessage()) && (!app.isAlwaysShowTailImageInFailedMessageStatus() || message1.getStatus() != MessageStatus.FAILED)) {
                                            corners1.add(bottomRight);
                                        }
                                    } else {
                                        if (message1.separator == null && !message3.isSaved && (!message1.hasQuote() || !app.didSupportReplyMessage() || app.keepSpacingWithRepliedMessage()) && (!message1.isExternal || !app.didSupportReplyStatusMessage() || app.keepSpacingWithRepliedStatusMessage()) && (!message1.isRead || !app.didSupportMaskAsDeletedMessage() || app.keepSpacingWithDeletedMessage()) && (!message3.isRead || !app.didSupportMaskAsDeletedMessage() || app.keepSpacingWithDeletedMessage())) {
                                            corners1.add(topLeft);
                                        }

                                        if (message2.separator == null && !message2.isSaved && (!message2.hasQuote() || !app.didSupportReplyMessage() || app.keepSpacingWithRepliedMessage()) && (!message2.isExternal || !app.didSupportReplyStatusMessage() || app.keepSpacingWithRepliedStatusMessage()) && (!message1.isRead || !app.didSupportMaskAsDeletedMessage() || app.keepSpacingWithDeletedMessage()) && (!message2.isRead || !app.didSupportMaskAsDeletedMessage() || app.keepSpacingWithDeletedMessage())) {
                                            corners1.add(bottomLeft);
                                        }
                                    }
                                } else if (type == num) {
                                    // Only the next message shares the direction, so only a bottom
                                    // corner is considered.
                                    if (message1.isOutgoing()) {
                                        if (message2.separator == null && !message2.isSaved && (!message2.hasQuote() || !app.didSupportReplyMessage() || app.keepSpacingWithRepliedMessage()) && (!message2.isExternal || !app.didSupportReplyStatusMessage() || app.keepSpacingWithRepliedStatusMessage()) && (!message1.isRead || !app.didSupportMaskAsDeletedMessage() || app.keepSpacingWithDeletedMessage()) && (!message2.isRead || !app.didSupportMaskAsDeletedMessage() || app.keepSpacingWithDeletedMessage())) {
                                            corners1.add(bottomRight);
                                        }
                                    } else if (message2.separator == null && !message2.isSaved && (!message2.hasQuote() || !app.didSupportReplyMessage() || app.keepSpacingWithRepliedMessage()) && (!message2.isExternal || !app.didSupportReplyStatusMessage() || app.keepSpacingWithRepliedStatusMessage()) && (!message1.isRead || !app.didSupportMaskAsDeletedMessage() || app.keepSpacingWithDeletedMessage()) && (!message2.isRead || !app.didSupportMaskAsDeletedMessage() || app.keepSpacingWithDeletedMessage())) {
                                        corners1.add(bottomLeft);
                                    }
                                } else if (!message1.isOutgoing()) {
                                    // Only the previous message shares the direction here; this
                                    // top-corner check does not look at quotes or isExternal.
                                    if (message1.separator == null && !message3.isSaved && (!message1.isRead || !app.didSupportMaskAsDeletedMessage() || app.keepSpacingWithDeletedMessage()) && (!message3.isRead || !app.didSupportMaskAsDeletedMessage() || app.keepSpacingWithDeletedMessage())) {
                                        corners1.add(topLeft);
                                    }
                                } else if (message1.separator == null && !message3.isSaved && (!message1.isRead || !app.didSupportMaskAsDeletedMessage() || app.keepSpacingWithDeletedMessage()) && (!message3.isRead || !app.didSupportMaskAsDeletedMessage() || app.keepSpacingWithDeletedMessage())) {
                                    corners1.add(topRight);
                                }
                            }
                        }
                    }
                } else {
                    // Apps without corner support pass an empty list to setCorners rather than
                    // null.
                    corners = java.util.Collections.emptyList();
                }
                holder.setCorners(corners);
            }
            holder.clearCorners();

            // Finds the first user whose id equals message.direction, leaving user2 null when none
            // matches. user2 is the sender used for colours, status reply, avatar and username.
            Iterator userIterator = ((Iterable) this.users).iterator();
            Object found;
            do {
                if (!userIterator.hasNext()) {
                    found = null;
                    break;
                }
                found = userIterator.next();
            } while (((User) found).id != message.direction);
            User user2 = (User) found;

            // A tail marks one end of each run of same-direction messages: the bottom end when the
            // position is BOTTOM, otherwise the top end. NONE disables it, and a FAILED status
            // forces it on.
            VerticalAlignment tailPosition = app.tailPosition();
            boolean supportTail;
            if (tailPosition != VerticalAlignment.NONE) {
                boolean tailAtBottom = tailPosition == VerticalAlignment.BOTTOM;
                if (this.a() > index) {
                    Message message2 = (Message) q(index);
                    if (message2.getStatus() != MessageStatus.FAILED) {
                        // With a bottom tail the last row always ends a run; with a top tail it
                        // starts one only if the previous message has another direction.
                        if (index == this.a() - 1) {
                            if (!tailAtBottom) {
                                int previousIndex = index - 1;
                                if (previousIndex >= 0) {
                                    Message previous = (Message) q(previousIndex);
                                    supportTail = message2.direction != previous.direction;
                                } else {
                                    supportTail = true;
                                }
                            } else {
                                supportTail = true;
                            }
                        } else if (index == 0) {
                            // The first row always starts a run, so it loses the tail only with a
                            // bottom tail when the next message continues the run.
                            if (this.a() > 1 && tailAtBottom && ((Message) q(index + 1)).direction == message2.direction) {
                                supportTail = false;
                            } else {
                                supportTail = true;
                            }
                        } else {
                            Message next = (Message) q(index + 1);
                            Message previous = (Message) q(index - 1);
                            if (tailAtBottom) {
                                int type = message2.direction;
                                int previousType = previous.direction;
                                // Reduces to: next has this direction, no separator and is not
                                // isSaved. Example with bottom tails and directions 5, 5, 7: index
                                // 0 gets no tail, index 1 gets one because index 2 differs, and
                                // index 2 gets one as the last row.
                                if ((type == previousType || type == next.direction) && next.separator == null && !next.isSaved && (type != previousType || type == next.direction)) {
                                    supportTail = false;
                                } else {
                                    supportTail = true;
                                }
                            } else {
                                supportTail = message2.direction != previous.direction;
                            }
                        }
                    } else {
                        supportTail = true;
                    }
                } else {
                    supportTail = false;
                }
            } else {
                supportTail = false;
            }

            // holder.bind receives the computed tail flag. Colours, status, reply, avatar,
            // separator and sender name are set afterwards, and finishBind ends the sequence.
            holder.bind(message, supportTail, this.chatInfo);

            // First pass: an option matches by messageId through marginTop. When marginTop is
            // null, it matches by direction through marginStart and mediaType through
            // marginBottom. Example: marginTop null, marginStart 3 and marginBottom 1 match a
            // message with direction 3 and mediaType 1.
            Iterable colorList = (Iterable) this.colors;
            ArrayList colors1 = new ArrayList();
            for (Object item : colorList) {
                ColorOption colorOption = (ColorOption) item;
                Integer marginTop = colorOption.marginTop;
                boolean matches;
                if (marginTop == null || marginTop.intValue() != message.messageId) {
                    Integer marginStart = colorOption.marginStart;
                    if (marginStart != null && marginStart.intValue() == message.direction) {
                        Integer marginBottom = colorOption.marginBottom;
                        matches = marginBottom != null && marginBottom.intValue() == message.mediaType && colorOption.marginTop == null;
                    } else {
                        matches = false;
                    }
                } else {
                    matches = true;
                }
                if (matches) {
                    colors1.add(item);
                }
            }

            // Fallback, used only when nothing matched: options whose marginStart equals the
            // sender's id and whose marginBottom equals story.id, again with marginTop null. With
            // Objects.equals, a missing sender makes options with a null marginStart the
            // candidates.
            if (colors1.isEmpty()) {
                colors1 = new ArrayList();
                for (Object item : colorList) {
                    ColorOption colorOption = (ColorOption) item;
                    boolean matches;
                    if (Objects.equals(colorOption.marginStart, user2 != null ? Integer.valueOf(user2.id) : null)) {
                        Integer marginBottom = colorOption.marginBottom;
                        matches = marginBottom != null && marginBottom.intValue() == this.story.id && colorOption.marginTop == null;
                    } else {
                        matches = false;
                    }
                    if (matches) {
                        colors1.add(item);
                    }
                }
            }

            holder.setColors(colors1);
            // bindStatus is told whether this row is the last one in the list.
            if (this.app.didSupportMessageStatus()) {
                holder.setUpStatus();
                holder.bindStatus(message, index == this.a() - 1, false, null, false, colors1);
            }

            if (this.app.didSupportReplyMessage()) {
                // Finds the quoted message by id in the view model's scenes list, then its sender
                // by direction. Either stays null when the id, the list or a match is missing.
                Number quotedId = message.quotedMessageId;
                Message data = null;
                if (quotedId != null) {
                    int quoted = quotedId.intValue();
                    List entries1 = (List) ((ChatViewModel) this.viewModel).getViewModel().scenes.getValue();
                    if (entries1 != null) {
                        for (Object entry : entries1) {
                            if (((Message) entry).messageId == quoted) {
                                data = (Message) entry;
                                break;
                            }
                        }
                    }
                }

                User user = null;
                if (data != null) {
                    int direction = data.direction;
                    for (Object entry : this.users) {
                        if (((User) entry).id == direction) {
                            user = (User) entry;
                            break;
                        }
                    }
                }

                holder.bindReply(message, data, user);
            } else {
                // Without reply support the holder still gets a call, with no quoted message or
                // user.
                holder.bindReply(message, null, null);
            }

            if (this.app.didSupportReplyStatusMessage()) {
                // The status-reply user is the one whose id equals message.progress; a null
                // progress leaves it null.
                User statusUser = null;
                for (Object entry : this.users) {
                    Integer statusUserId = message.progress;
                    if (statusUserId != null && ((User) entry).id == statusUserId.intValue()) {
                        statusUser = (User) entry;
                        break;
                    }
                }
                holder.bindStatusReply(message, user2, statusUser);
            }

            // Avatars mark one end of each run, like the tail, but only when s() is true or the
            // app supports avatars in one-to-one chats. Apart from isHidden messages under
            // MessageApp.WHATSAPP, which always show one, outgoing rows get none.
            if (holder.hasAvatar()) {
                boolean showAvatar;
                if (this.a() > index) {
                    Message message2 = (Message) q(index);
                    if (!message2.isHidden || this.app != MessageApp.WHATSAPP) {
                        if (!this.s() && !this.app.supportAvatarInOneOneChat() || message2.isOutgoing()) {
                            showAvatar = false;
                        } else if ((message2.separator == null || !this.app.alwaysShowAvatarWhenMessageHasTimeSeparator())
                                && (!message2.isRead || !this.app.didSupportMaskAsDeletedMessage())) {
                            // Reached only when no forced case applies: a separator under
                            // alwaysShowAvatarWhenMessageHasTimeSeparator, or isRead under masking
                            // support, shows the avatar directly. Otherwise position decides,
                            // mirroring the tail rules but using avatarPosition.
                            boolean avatarAtBottom = this.app.avatarPosition() == VerticalAlignment.BOTTOM;
                            if (index == this.a() - 1) {
                                if (!avatarAtBottom) {
                                    int previousIndex = index - 1;
                                    if (previousIndex >= 0) {
                                        Message previous = (Message) q(previousIndex);
                                        showAvatar = message2.direction != previous.direction;
                                    } else {
                                        showAvatar = true;
                                    }
                                } else {
                                    showAvatar = true;
                                }
                            } else if (index == 0) {
                                Message next;
                                if (avatarAtBottom && this.a() > 1 && (next = (Message) q(1)).separator == null && next.direction == message2.direction && !next.isSaved
                                        && (!next.isRead || !this.app.didSupportMaskAsDeletedMessage())) {
                                    showAvatar = false;
                                } else {
                                    showAvatar = true;
                                }
                            } else {
                                Message next = (Message) q(index + 1);
                                // A separator or masked isRead on the next message ends the run
                                // here, so the avatar shows.
                                if (next.separator == null && (!next.isRead || !this.app.didSupportMaskAsDeletedMessage())) {
                                    Message previous = (Message) q(index - 1);
                                    if (avatarAtBottom) {
                                        int type = message2.direction;
                                        int previousType = previous.direction;
                                        // As in the tail test, this reduces to hiding the avatar
                                        // when the next message has the same direction.
                                        if ((type == previousType || type == next.direction) && (type != previousType || type == next.direction)) {
                                            showAvatar = false;
                                        } else {
                                            showAvatar = true;
                                        }
                                    } else {
                                        showAvatar = message2.direction != previous.direction;
                                    }
                                } else {
                                    showAvatar = true;
                                }
                            }
                        } else {
                            showAvatar = true;
                        }
                    } else {
                        showAvatar = true;
                    }
                } else {
                    showAvatar = false;
                }

                if (showAvatar) {
                    holder.setAvatar(0, user2 != null ? user2.getAvatarBitmap() : null);
                } else {
                    // A hidden avatar passes 4 instead of 8 when the same s()-or-one-to-one test
                    // from above holds.
                    holder.setAvatar(this.s() || this.app.supportAvatarInOneOneChat() ? 4 : 8, null);
                }
            }

            holder.setSeparator(message.separator);
            boolean showUsername;
            username:
            {
                // Sender names need s() or app.alwaysShowUsername(); the labeled block lets early
                // decisions skip the position rules.
                if (!this.s() && !this.app.alwaysShowUsername()) {
                    showUsername = false;
                } else {
                    Message message2 = (Message) q(index);
                    // An isRead message under masking support with
                    // alwaysShowUsernameInDeletedMessage always shows the name.
                    if (!message2.isRead || !this.app.didSupportMaskAsDeletedMessage() || !this.app.alwaysShowUsernameInDeletedMessage()) {
                        if (message2.isOutgoing()) {
                            if (!this.app.alwaysShowUsername()) {
                                showUsername = false;
                                break username;
                            }
                        } else if (message2.hasLocalFile() && this.s() && this.app.isAlwaysShowUsernameOfStickerMessageInGroupChat()) {
                            // Incoming messages with a local file keep the name when s() is true
                            // and the app asks for it.
                            showUsername = true;
                            break username;
                        }

                        // Otherwise the name shows at the start of each run: on the first row,
                        // after an isSaved row, or when the previous message has another
                        // direction.
                        int count = this.a();
                        if (index == 0) {
                            showUsername = true;
                        } else if (index == count - 1) {
                            Message message3 = (Message) q(index - 1);
                            showUsername = message3.isSaved || message2.direction != message3.direction;
                        } else {
                            Message message3 = (Message) q(index - 1);
                            if (message3.isSaved) {
                                showUsername = true;
                            } else {
                                Message next = (Message) q(index + 1);
                                int type = message2.direction;
                                int previousType = message3.direction;
                                // True exactly when the direction differs from the previous
                                // message; next.direction does not change the result.
                                showUsername = type != previousType && type != next.direction || type != previousType;
                            }
                        }
                    } else {
                        showUsername = true;
                    }
                }
            }

            if (showUsername) {
                // user2 may itself be null here when no user matched the message's direction.
                holder.showUser(user2);
            } else {
                holder.showUser(null);
            }

            holder.finishBind();
        } else if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            // Non-bubble rows get only the message and chatInfo; a separator is bound only for
            // isPinned or temporary messages.
            itemViewHolder.bind(message, this.chatInfo);
            if (message.isPinned || message.isTemporary()) {
                itemViewHolder.bindSeparator(message.separator);
            }

            if (viewHolder instanceof UnreadMessagesViewHolder) {
                UnreadMessagesViewHolder unreadMessagesViewHolder = (UnreadMessagesViewHolder) viewHolder;
                // Counts the rows after this one: with 10 items and this row at index 3, 10 - 3 -
                // 1 = 6.
                int count2 = this.a() - index - 1;
                unreadMessagesViewHolder.setCountBelow(count2);
            }
        }

        View clickView;
        // Only bubble holders can supply a click view; other holders get no listener here.
        if (isAdapterHolder) {
            clickView = ((MessageBubbleHolder) viewHolder).getClickView();
        } else {
            clickView = null;
        }

        if (clickView != null) {
            clickView.setOnClickListener(new o_2(4, this, viewHolder));
        }

        // Checked independently of the branches above, so any holder that is an InfoViewHolder
        // gets the caption.
        if (viewHolder instanceof InfoViewHolder) {
            ((InfoViewHolder) viewHolder).setCaption(message.caption);
        }
    }

    /**
     * Builds the holder for a type returned by c, inflating its layout into parent. A type outside
     * 1 to 14 throws NoWhenBranchMatchedException, so a new type in c needs a case here.
     */
    public final RecyclerView.ViewHolder h(RecyclerView parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case 1:
                // Types 1 and 2 share the text item binding, in outgoing and incoming form.
                viewHolder = new SentReplyTextViewHolder(ChatTextItemBinding.inflateOutgoing(LayoutInflater.from(parent.getContext()), parent));
                break;
            case 2:
                viewHolder = new MessageReplyViewHolder(ChatTextItemBinding.inflateIncoming(LayoutInflater.from(parent.getContext()), parent));
                break;
            case 3:
                viewHolder = new ChatMessageViewHolder2(MessageItemBinding.inflateOutgoing(LayoutInflater.from(parent.getContext()), parent));
                break;
            case 4:
                viewHolder = new ChatMessageViewHolder(MessageItemBinding.inflateIncoming(LayoutInflater.from(parent.getContext()), parent));
                break;
            case 5:
                viewHolder = new MessageViewHolder(AppComponent.inflateSystemMessage(LayoutInflater.from(parent.getContext()), parent));
                break;
            case 6:
                // Types 6 and 7, the hasLocalFile types, both use MessageViewHolder2 with
                // different bindings, as does type 13.
                viewHolder = new MessageViewHolder2(ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
                break;
            case 7:
                viewHolder = new MessageViewHolder2(ReceivedStickerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
                break;
            case 8:
                viewHolder = new AudioMessageViewHolder(SentAudioItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
                break;
            case 9:
                viewHolder = new AudioMessageViewHolder(MessageItemBinding.inflateIncomingAudio(LayoutInflater.from(parent.getContext()), parent));
                break;
            case 10:
                viewHolder = new MessageViewHolder(u4_2.d(LayoutInflater.from(parent.getContext()), parent));
                break;
            case 11:
                viewHolder = new MessageViewHolder(y_2.f(LayoutInflater.from(parent.getContext()), parent));
                break;
            case 12:
                viewHolder = new ContactMessageViewHolder(MessageItemBinding.inflateOutgoingContact(LayoutInflater.from(parent.getContext()), parent));
                break;
            case 13:
                viewHolder = new MessageViewHolder2(CallBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
                break;
            case 14:
                viewHolder = new UnreadMessagesViewHolder(UnreadMessagesBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        return viewHolder;
    }

    /**
     * True when users holds more than two entries; avatar, avatar placeholder and sender-name
     * decisions all depend on it.
     */
    public final boolean s() {
        return this.users.size() > 2;
    }
    // RecyclerView's names for c, h, a and q above, and PreviewCallback's r for submitList.

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return h((RecyclerView) parent, viewType);
    }

    public final int a() {
        return getItemCount();
    }

    public final Object q(int position) {
        return getItem(position);
    }

    /**
     * Hands the list to ListAdapter, which diffs it against the current list using the
     * constructor's callback.
     */
    public final void r(List list) {
        submitList(list);
    }

    // The preview screen's stepping (PreviewFragment, through MessageAdapterSteps.kt): the chat's
    // messages, all of them; the list shows the first shownCount (all when negative).
    public List allMessages = java.util.Collections.emptyList();
    public int shownCount = -1;

    /**
     * Copies into a new ArrayList on each call, so ListAdapter receives a fresh instance and later
     * changes to allMessages do not reach it. Example with five messages: shownCount 3 shows the
     * first three, 10 shows all five, 0 shows none and -1 shows all.
     */
    public final void submitShown() {
        List messages = this.allMessages;
        submitList(this.shownCount < 0 ? new ArrayList(messages) : new ArrayList(messages.subList(0, Math.min(this.shownCount, messages.size()))));
    }
}
