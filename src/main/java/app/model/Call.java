/*
 * Immutable, parcelable record of one call: id, timestamp, direction code, user id and an optional
 * duration. The direction is kept as an int but crosses the parcel as the CallDirection constant's
 * name, and equals, hashCode and toString all use all five fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlefen.iwhats.models.CallDirection;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class Call implements Parcelable {
    public static final Parcelable.Creator<Call> CREATOR = new Parcelable.Creator<Call>() {
        @Override
        public Call createFromParcel(Parcel in) {
            // Values are read back in the exact order writeToParcel writes them. The direction
            // name becomes its ordinal plus one, so the first constant comes back as 1; the stored
            // code and CallDirection.of need the same numbering for a round trip to keep the
            // value. The last int is a presence flag: 0 gives a null duration and no long is read.
            return new Call(in.readInt(), (Date) in.readSerializable(), CallDirection.valueOf(in.readString()).ordinal() + 1, in.readInt(), in.readInt() == 0 ? null : in.readLong());
        }

        @Override
        public Call[] newArray(int size) {
            return new Call[size];
        }
    };
    public final int callId;
    public final int callDirection;
    public final Long duration;
    public final Date updatedAt;
    public final int userId;

    public Call(int id, Date updatedAt, int callDirection, int userId, Long duration) {
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        this.callId = id;
        this.updatedAt = updatedAt;
        this.callDirection = callDirection;
        this.userId = userId;
        this.duration = duration;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Call)) {
            return false;
        }
        Call call = (Call) obj;
        // Intrinsics.areEqual is null-aware, so two calls that both lack a duration still compare
        // equal.
        if (this.callId != call.callId || !Intrinsics.areEqual(this.updatedAt, call.updatedAt) || this.callDirection != call.callDirection || this.userId != call.userId || !Intrinsics.areEqual(this.duration, call.duration)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are folded with the usual 31 multiplier, id first; the direction is hashed
        // through its CallDirection constant rather than the raw int.
        int hashCode = (Integer.hashCode(this.userId) + ((CallDirection.of(this.callDirection).hashCode() + ((this.updatedAt.hashCode() + (Integer.hashCode(this.callId) * 31)) * 31)) * 31)) * 31;
        Long duration = this.duration;
        return hashCode + (duration == null ? 0 : duration.hashCode());
    }

    public final String toString() {
        return "Call(id=" + this.callId + ", updatedAt=" + this.updatedAt + ", callDirection=" + CallDirection.of(this.callDirection) + ", userId=" + this.userId + ", duration=" + this.duration + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.callId);
        parcel.writeSerializable(this.updatedAt);
        parcel.writeString(CallDirection.of(this.callDirection).name());
        parcel.writeInt(this.userId);
        Long duration = this.duration;
        if (duration == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeLong(duration.longValue());
    }
}
