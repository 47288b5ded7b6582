/*
 * Describes one chat participant as a Parcelable value object: display color, name, phone number,
 * flags and an avatar file location. CREATOR and writeToParcel share a single eight-field order
 * that must stay in step. equals, hashCode and toString cover those eight fields and ignore the
 * cached avatar Bitmap. getAvatarBitmap loads that Bitmap lazily from user_<id>.png under
 * avatarPath. A second constructor takes a bit mask that swaps chosen arguments for defaults
 * before delegating to the first.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixlefen.iwhats.R;

import m9.ColorGenerator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class User implements Parcelable {
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            // Reads id, color, isYou, name, phoneNumber, isVerified, avatarPath and isMale in the
            // write order; each boolean arrives as an int where nonzero means true.
            return new User(in.readInt(), in.readString(), in.readInt() != 0, in.readString(), in.readString(), in.readInt() != 0, in.readString(), in.readInt() != 0);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
    public final int id;
    public String color;
    public boolean isYou;
    public String name;
    public String phoneNumber;
    public boolean isVerified;
    public String avatarPath;
    public final boolean isMale;
    /**
     * Cached decoded image; it is neither parceled nor compared, so it is rebuilt from disk after
     * unparceling.
     */
    public Bitmap avatar;

    public User(int id, String color, boolean isYou, String name, String phoneNumber, boolean isVerified, String avatarPath, boolean isMale) {
        // color and name must be non-null because hashCode calls them without a null guard.
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.color = color;
        this.isYou = isYou;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.isVerified = isVerified;
        this.avatarPath = avatarPath;
        this.isMale = isMale;
    }

    /**
     * Converts the stored color string to an int through TextFormatter.parseColor, which decides
     * what formats it accepts.
     */
    public final int getColorValue() {
        return zb.TextFormatter.parseColor(this.color);
    }

    /**
     * Decodes once per cache miss; for example, id 3 with path /data/u opens /data/u/user_3.png. A
     * missing file is caught as an IOException and leaves avatar null, so later calls retry.
     */
    public final Bitmap getAvatarBitmap() {
        String path;
        if (this.avatar == null && (path = this.avatarPath) != null) {
            String fileName = "user_" + this.id + ".png";
            Bitmap bitmap = null;
            try {
                File file = new File(path, fileName);
                bitmap = BitmapFactory.decodeStream(new FileInputStream(file));
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.avatar = bitmap;
        }
        return this.avatar;
    }

    /**
     * The local user always shows the localized "you" string, whatever name holds. context is only
     * dereferenced in that branch.
     */
    public final String getDisplayName(Context context) {
        if (this.isYou) {
            String string = context.getString(R.string.you);
            Intrinsics.checkNotNullExpressionValue(string, "{\n            context.ge…g(R.string.you)\n        }");
            return string;
        }
        return this.name;
    }

    public final int getId() {
        return this.id;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Compares the eight constructor fields in declaration order and ignores the avatar cache.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof User)) {
            return false;
        }
        User user = (User) obj;
        if (this.id != user.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, user.color)) {
            return false;
        }
        if (this.isYou != user.isYou) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, user.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, user.phoneNumber)) {
            return false;
        }
        if (this.isVerified != user.isVerified) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatarPath, user.avatarPath)) {
            return false;
        }
        if (this.isMale != user.isMale) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same eight fields with a multiplier of 31, so equal users hash alike. Example:
        // id 2 starts the fold at 62.
        int result = Integer.hashCode(this.id) * 31;
        result = (result + this.color.hashCode()) * 31;
        result = (result + (this.isYou ? 1 : 0)) * 31;
        result = (result + this.name.hashCode()) * 31;
        result = (result + (this.phoneNumber == null ? 0 : this.phoneNumber.hashCode())) * 31;
        result = (result + (this.isVerified ? 1 : 0)) * 31;
        result = (result + (this.avatarPath == null ? 0 : this.avatarPath.hashCode())) * 31;
        return result + (this.isMale ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "User(id=" + this.id + ", color=" + this.color + ", isYou=" + this.isYou + ", name=" + this.name + ", phoneNumber=" + this.phoneNumber + ", isVerified=" + this.isVerified + ", avatarPath=" + this.avatarPath + ", isMale=" + this.isMale + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.id);
        parcel.writeString(this.color);
        parcel.writeInt(this.isYou ? 1 : 0);
        parcel.writeString(this.name);
        parcel.writeString(this.phoneNumber);
        parcel.writeInt(this.isVerified ? 1 : 0);
        parcel.writeString(this.avatarPath);
        parcel.writeInt(this.isMale ? 1 : 0);
    }

    // Set bits of mask replace the matching argument with its default; bit 0x80 alone decides isMale.
    public User(int id, String color, boolean isYou, String name, String phoneNumber, boolean isVerified, String avatarPath, int mask) {
        // Only bits 2 through 128 are tested, so id is always taken as given. Example: mask 130 (2
        // | 128) takes color from ColorGenerator.generate on a new ColorGenerator(11) and makes
        // isMale true, keeping the other arguments. Mask 0 keeps every argument but makes isMale
        // false.
        this(id, (mask & 2) != 0 ? ColorGenerator.generate(new ColorGenerator(11)) : color, (mask & 4) != 0 ? false : isYou, (mask & 8) != 0 ? "" : name, (mask & 16) != 0 ? null : phoneNumber, (mask & 32) != 0 ? false : isVerified, (mask & 64) != 0 ? null : avatarPath, (mask & 128) != 0);
    }
}
