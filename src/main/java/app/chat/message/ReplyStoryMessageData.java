/*
 * Immutable value for a reply to a story: both users, an optional bitmap, and the story and reply
 * texts. Equality and hashing cover all five fields, with null allowed in the last three.
 */
package app.chat.message;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import app.model.User;

public final class ReplyStoryMessageData {
    public final User sender;
    public final User receiver;
    public final Bitmap bitmap;
    public final String statusContent;
    public final String replyContent;

    public ReplyStoryMessageData(User sender, User receiver, Bitmap bitmap, String statusContent, String replyContent) {
        this.sender = sender;
        this.receiver = receiver;
        this.bitmap = bitmap;
        this.statusContent = statusContent;
        this.replyContent = replyContent;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReplyStoryMessageData)) return false;
        ReplyStoryMessageData other = (ReplyStoryMessageData) o;
        // Each field goes through Intrinsics.areEqual, so a null bitmap or text on both sides
        // counts as a match.
        return Intrinsics.areEqual(this.sender, other.sender) &&
               Intrinsics.areEqual(this.receiver, other.receiver) &&
               Intrinsics.areEqual(this.bitmap, other.bitmap) &&
               Intrinsics.areEqual(this.statusContent, other.statusContent) &&
               Intrinsics.areEqual(this.replyContent, other.replyContent);
    }

    @Override
    public final int hashCode() {
        // sender and receiver are dereferenced directly and must be non-null, while a null bitmap,
        // statusContent or replyContent contributes 0.
        int result = this.sender.hashCode();
        // result * 31 is computed in int and only then widened to long. The final (int) cast keeps
        // the low 32 bits, and sums and products modulo 2^32 agree with int arithmetic. The result
        // therefore equals the plain int 31-fold, e.g. hashes 1, 2 and zeros give
        // ((1*31+2)*31*31*31), truncated to 32 bits.
        long hash = result * 31;
        hash += this.receiver.hashCode();
        hash *= 31;
        hash += this.bitmap == null ? 0 : this.bitmap.hashCode();
        hash *= 31;
        hash += this.statusContent == null ? 0 : this.statusContent.hashCode();
        hash *= 31;
        hash += this.replyContent == null ? 0 : this.replyContent.hashCode();
        return (int) hash;
    }


    @Override
    public final String toString() {
        return new StringBuilder("ReplyStoryMessageData(sender=").append(this.sender).append(", receiver=").append(this.receiver)
                .append(", bitmap=").append(this.bitmap).append(", statusContent=").append(this.statusContent).append(", replyContent=")
                .append(this.replyContent).append(")").toString();
    }
}
