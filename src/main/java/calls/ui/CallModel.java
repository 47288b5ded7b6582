/*
 * Pairs a contact User with one Call record as the row item of the calls list, with value
 * equality, a hash, a string key and Parcelable support. key() joins user id and call id and
 * serves as row identity in CallDiffCallback kind 0, while equals and hashCode both cover user and
 * call. Parcelling writes user then call through their own writeToParcel.
 */
package calls.ui;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.Call;
import app.model.User;

import kotlin.jvm.internal.Intrinsics;

public final class CallModel implements Parcelable {

    // Reads user then call, the order writeToParcel writes them in.
    public static final Creator<CallModel> CREATOR = new Creator<CallModel>() {
        @Override
        public CallModel createFromParcel(Parcel in) {
            return new CallModel(User.CREATOR.createFromParcel(in), Call.CREATOR.createFromParcel(in));
        }

        @Override
        public CallModel[] newArray(int size) {
            return new CallModel[size];
        }
    };
    public final User user;
    public final Call call;

    /**
     * Both arguments must be non-null; the checks throw otherwise.
     */
    public CallModel(User user, Call call) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(call, "call");
        this.user = user;
        this.call = call;
    }

    /**
     * For user id 5 and call id 12 this returns 5_12.
     */
    public final String key() {
        return user.id + "_" + call.callId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CallModel)) {
            return false;
        } else {
            CallModel other = (CallModel) o;
            if (!Intrinsics.areEqual(this.user, other.user)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.call, other.call)) {
                    return false;
                }

                return true;
            }
        }
    }

    public int hashCode() {
        // Combines both hashes as 31 times the user hash plus the call hash, consistent with
        // equals, which needs both fields equal.
        return this.user.hashCode() * 31 + this.call.hashCode();
    }

    public String toString() {
        return "CallModel(user=" + this.user + ", call=" + this.call + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.user.writeToParcel(out, flags);
        this.call.writeToParcel(out, flags);
    }
}
