package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.slider.c_2;
import com.onesignal.t3_2;

import checks.Intrinsics;
import common.AdFrequency;

import java.util.Date;

/**
 * Parcelable value type. Equality covers all five fields, and duration may be null.
 */
public final class Call implements Parcelable {
    public static final Parcelable.Creator<Call> CREATOR = new c_2(13);
    public final int callId;
    public final int callDirection;
    public final Long duration;
    public final Date updatedAt;
    public final int userId;

    public Call(int id, Date updatedAt, int callDirection, int userId, Long duration) {
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        t3_2.q(callDirection, "callDirection");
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
        // Dates compare by value, and a null duration equals only another null.
        if (this.callId != call.callId || !Intrinsics.areEqual(this.updatedAt, call.updatedAt) || this.callDirection != call.callDirection || this.userId != call.userId || !Intrinsics.areEqual(this.duration, call.duration)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines fields with the usual 31 multiplier in order id, updatedAt, callDirection,
        // userId, then duration. A null duration adds 0.
        int hashCode = (Integer.hashCode(this.userId) + ((AdFrequency.hashOf(this.callDirection) + ((this.updatedAt.hashCode() + (Integer.hashCode(this.callId) * 31)) * 31)) * 31)) * 31;
        Long duration = this.duration;
        return hashCode + (duration == null ? 0 : duration.hashCode());
    }

    public final String toString() {
        return "Call(id=" + this.callId + ", updatedAt=" + this.updatedAt + ", callDirection=" + t3_2.A(this.callDirection) + ", userId=" + this.userId + ", duration=" + this.duration + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.callId);
        parcel.writeSerializable(this.updatedAt);
        parcel.writeString(t3_2.v(this.callDirection));
        parcel.writeInt(this.userId);
        Long duration = this.duration;
        // A 0 flag alone marks a null duration, and no long follows it.
        if (duration == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeLong(duration.longValue());
    }
}
