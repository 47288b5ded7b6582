/*
 * Immutable value for an audio chat message: sender, duration and file-size strings, and a
 * listened flag. Equality and hashing cover all four fields, so two instances match only when
 * every field matches.
 */
package app.chat.message;

import kotlin.jvm.internal.Intrinsics;

import app.model.User;

public final class AudioMessageData {
    public final User sender;
    public final String duration;
    public final String fileSize;
    public final boolean listened;

    public AudioMessageData(User sender, String duration, String fileSize, boolean listened) {
        this.sender = sender;
        this.duration = duration;
        this.fileSize = fileSize;
        this.listened = listened;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AudioMessageData)) return false;
        AudioMessageData other = (AudioMessageData) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to the first value's
        // equals.
        return Intrinsics.areEqual(this.sender, other.sender) &&
               Intrinsics.areEqual(this.duration, other.duration) &&
               Intrinsics.areEqual(this.fileSize, other.fileSize) &&
               this.listened == other.listened;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in order with a multiplier of 31, so reordering the steps changes
        // every hash. sender, duration and fileSize are dereferenced directly and must be non-null
        // here. Example: if those three hashes were all 0, a listened message hashes to 1 and an
        // unlistened one to 0.
        int hash = this.sender.hashCode() * 31;
        hash = (hash + this.duration.hashCode()) * 31;
        hash = (hash + this.fileSize.hashCode()) * 31;
        return hash + (this.listened ? 1 : 0);
    }


    @Override
    public final String toString() {
        return "AudioMessageData(sender=" + this.sender + ", duration=" + this.duration + ", fileSize=" + this.fileSize + ", listened=" + this.listened + ")";
    }
}
