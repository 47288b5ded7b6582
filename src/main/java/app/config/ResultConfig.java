/*
 * Holds one immutable set of result settings (sizes, counts, indices, timings, labels and flags)
 * so it can be sent between Android components inside a Parcel. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, and the two must stay in step. Each
 * boolean is stored as a single byte and each string as a Parcel string. isSelected is the only
 * field that stays mutable after construction.
 */
package app.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.slider.c_2;

public final class ResultConfig implements Parcelable {
    /**
     * Android finds unparcelling support through a public static field that must be named exactly
     * CREATOR; here it is built from c_2 with the argument 11.
     */
    public static final Creator<ResultConfig> CREATOR = new c_2(11);
    public final int bitrate;
    public final int colCount;
    public final int count;
    public final int duration;
    public final int endIndex;
    public final int height;
    public final boolean isEnabled;
    public final boolean isLoop;
    public final boolean isOriginal;
    /**
     * Unlike every other field this one is not final, so it is the only value that can change
     * after the object is built.
     */
    public boolean isSelected;
    public final String label;
    public final int limit;
    public final int offset;
    public final int padding;
    public final int position;
    public final int quality;
    public final int rowCount;
    public final int startIndex;
    public final String title;
    public final int width;

    /**
     * Reads fields in the exact order writeToParcel writes them; any reordered, added or removed
     * read shifts every later value, so both methods must change together. Any nonzero byte reads
     * back as true.
     */
    public ResultConfig(Parcel parcel) {
        boolean z = true;
        this.isEnabled = parcel.readByte() != 0;
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.title = parcel.readString();
        this.count = parcel.readInt();
        this.limit = parcel.readInt();
        this.offset = parcel.readInt();
        this.rowCount = parcel.readInt();
        this.colCount = parcel.readInt();
        this.padding = parcel.readInt();
        this.isLoop = parcel.readByte() != 0;
        this.startIndex = parcel.readInt();
        this.endIndex = parcel.readInt();
        this.isSelected = parcel.readByte() != 0;
        this.position = parcel.readInt();
        this.label = parcel.readString();
        this.duration = parcel.readInt();
        this.bitrate = parcel.readInt();
        this.quality = parcel.readInt();
        // z is always true here, so this is the same nonzero-byte test as the other flags.
        this.isOriginal = parcel.readByte() == 0 ? false : z;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Booleans go out as the byte 1 or 0, matching the nonzero test on the reading side.
        parcel.writeByte((byte) (this.isEnabled ? 1 : 0));
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeString(this.title);
        parcel.writeInt(this.count);
        parcel.writeInt(this.limit);
        parcel.writeInt(this.offset);
        parcel.writeInt(this.rowCount);
        parcel.writeInt(this.colCount);
        parcel.writeInt(this.padding);
        parcel.writeByte((byte) (this.isLoop ? 1 : 0));
        parcel.writeInt(this.startIndex);
        parcel.writeInt(this.endIndex);
        parcel.writeByte((byte) (this.isSelected ? 1 : 0));
        parcel.writeInt(this.position);
        parcel.writeString(this.label);
        parcel.writeInt(this.duration);
        parcel.writeInt(this.bitrate);
        parcel.writeInt(this.quality);
        parcel.writeByte((byte) (this.isOriginal ? 1 : 0));
    }
}
