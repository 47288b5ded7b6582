/*
 * Decides, for ListAdapter diffing, whether two list items are the same entry and whether their
 * shown contents changed, picking the item class and the rule from kind. kind 0 compares CallModel
 * rows, 1 Call records, 2 and 5 User contacts, 3 reactions by emoji, 4 messages and any other
 * value statuses. Item identity uses CallModel keys, call ids or reference identity. Content
 * checks compare fields, and the User checks differ by kind through areContactsSame. Items of the
 * wrong class for the kind fail with ClassCastException.
 */
package calls.ui;

import app.model.Call;
import app.model.Message;
import app.model.Status;
import app.model.User;
import app.reactions.Reaction;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class CallDiffCallback extends DiffUtil.ItemCallback<Object> {
    /**
     * Fixed at construction; areItemsTheSame, areContentsTheSame and areContactsSame all switch on
     * it, so the same User pair can compare differently per instance.
     */
    public final int kind;

    public CallDiffCallback(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        boolean result1;
        switch (kind) {
            case 0:
                {
                    CallModel oldItem1 =  (CallModel) oldItem;
                    CallModel newItem1 = (CallModel) newItem;
                    // A fresh kind-2 instance is used so the user check compares id, name, phone
                    // number, avatar and color, whatever this instance's own kind is.
                    boolean result = new CallDiffCallback(2).areContactsSame(oldItem1.user, newItem1.user);
                    // Both the user and the call record must match for the row's contents to count
                    // as unchanged.
                    if (!result || !areRecordsEqual(oldItem1.call, newItem1.call)) {
                        return false;
                    }

                    return true;
                }

            case 1:
                return areRecordsEqual((Call)oldItem, (Call)newItem);

            case 2:
                // With kind 2, areContactsSame compares all the shown contact fields.
                return areContactsSame((User) oldItem, (User) newItem);

            case 3:
                {
                    Reaction oldReaction = (Reaction) oldItem;
                    Reaction newReaction = (Reaction) newItem;
                    // Intrinsics.areEqual is null-safe, so two reactions with null emoji count as
                    // equal.
                    result1 = Intrinsics.areEqual(oldReaction.emoji, newReaction.emoji);
                    return result1;
                }

            case 4:
                {
                    Message oldMessage = (Message) oldItem;
                    Message newMessage = (Message) newItem;
                    // Only messageId is compared, so changes to other message fields do not mark
                    // the row as changed.
                    if (oldMessage.messageId != newMessage.messageId) {
                        return false;
                    }

                    return true;
                }

            case 5:
                // With kind 5, areContactsSame falls to its default branch and compares ids only;
                // two users with id 7 but different names count as unchanged here, yet as changed
                // under kind 2.
                return areContactsSame((User) oldItem, (User) newItem);

            default:
                {
                    // Any kind outside 0 to 5 treats items as Status and compares only statusId.
                    Status log = (Status) oldItem;
                    Status media = (Status) newItem;
                    return log.statusId == media.statusId;
                }
        }
    }

    /**
     * Static so kinds 0 and 1 share it; both arguments must be non-null, then callId,
     * callDirection and userId must be equal and updatedAt equal under null-safe equals.
     */
    public static boolean areRecordsEqual(Call oldItem, Call newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.callId == newItem.callId &&
                oldItem.callDirection == newItem.callDirection &&
                oldItem.userId == newItem.userId &&
                Intrinsics.areEqual(oldItem.updatedAt, newItem.updatedAt);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        boolean result1;
        switch (kind) {
            case 0:
            {
                CallModel oldModel = (CallModel) oldItem;
                CallModel newModel = (CallModel) newItem;
                // Rows match when their key() strings are equal; user id 5 with call id 12 gives
                // 5_12 on both sides.
                return Intrinsics.areEqual(oldModel.key(), newModel.key());
            }

            case 1:
                {
                    Call oldCall = (Call) oldItem;
                    Call currentList = (Call) newItem;
                    // Only callId identifies a call, so a call whose other fields changed is still
                    // the same item and is then checked by areContentsTheSame.
                    if (oldCall.callId != currentList.callId) {
                        return false;
                    }

                    return true;
                }

            case 2:
                // Contacts are the same item only when both are the very same User object.
                return isSameReference((User) oldItem, (User) newItem);

            case 3:
                {
                    Reaction oldReaction = (Reaction) oldItem;
                    Reaction newReaction = (Reaction) newItem;
                    result1 = Intrinsics.areEqual(oldReaction.emoji, newReaction.emoji);
                    return result1;
                }

            case 4:
                {
                    Message currentList = (Message) oldItem;
                    Message newList = (Message) newItem;
                    // Messages, like statuses below, are the same item only by reference identity;
                    // an equal but newly created object counts as a different item.
                    boolean result2 = currentList != newList;
                    if (result2) {
                        return false;
                    }

                    return true;
                }

            case 5:
                return isSameReference((User) oldItem, (User) newItem);
            default:
                {
                    Status oldStatus = (Status) oldItem;
                    Status newList = (Status) newItem;
                    if (oldStatus != newList) {
                        return false;
                    }

                    return true;
                }
        }
    }

    /**
     * Checks both arguments for null in every branch; kind 2 requires id, name, phone number,
     * avatar bitmap and color to match, and every other kind only id.
     */
    public final boolean areContactsSame(User oldItem, User newItem) {
        boolean result2;
        switch (kind) {
            case 2:
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Avatars are fetched from both users and compared with null-safe equals, so two
                // null avatars match.
                if (oldItem.id != newItem.id
                        || !Intrinsics.areEqual(oldItem.name, newItem.name)
                        || !Intrinsics.areEqual(oldItem.phoneNumber, newItem.phoneNumber)
                        || !Intrinsics.areEqual(oldItem.getAvatarBitmap(), newItem.getAvatarBitmap())
                        || !Intrinsics.areEqual(oldItem.color, newItem.color)) {
                    return false;
                }

                return true;

            default:
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                if (oldItem.id != newItem.id) {
                    result2 = false;
                } else {
                    result2 = true;
                }

                return result2;
        }
    }

    /**
     * Both branches use reference identity, so the result does not depend on kind.
     */
    public final boolean isSameReference(User oldItem, User newItem) {
        boolean bool;
        switch (kind) {
            case 2:
                bool = oldItem != newItem;
                if (bool) {
                    return false;
                }

                return true;

            default:
                bool = oldItem != newItem;
                if (bool) {
                    return false;
                }

                return true;
        }
    }
}
