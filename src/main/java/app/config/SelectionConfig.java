/*
 * Gathers the media picker's selection options into one mutable object with public fields: feature
 * switches, size and crop limits, quality values, time limits, sorting, paging, preview ranges,
 * theme values and camera settings. The no-argument constructor leaves every field at its Java
 * default, and callers fill the fields directly. Instances can travel through a Parcel:
 * writeToParcel defines the wire order, and the Parcel constructor must read that same sequence.
 * The sequence follows its own grouping, not the order in which the fields are declared. The four
 * int arrays use the Parcel array calls, which write a length prefix before the elements.
 */
package app.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.slider.c_2;

public final class SelectionConfig implements Parcelable {
    /**
     * Parcelable lookup relies on this exact field name; it is built from c_2 with the argument
     * 10.
     */
    public static final Creator<SelectionConfig> CREATOR = new c_2(10);
    public boolean enableCamera;
    public boolean enableCrop;
    public boolean enableGif;
    public boolean enableVideo;
    public String fileNameRule;
    /**
     * This and the other int array fields may be null, and the Parcel array calls carry a null
     * array through as null.
     */
    public int[] excludedIds;
    public String languageTag;
    /**
     * minSelectNum is an array while maxSelectNum is a single int; on the wire the int comes first
     * and the array follows it.
     */
    public int[] minSelectNum;
    public int maxSelectNum;
    public String mimeTypeLabel;
    public int[] pageSizes;
    public int[] previewIds;
    public boolean isOriginal;
    public boolean isPreview;
    public boolean isSingle;
    public String outputDirectory;
    public int cameraHeight;
    public int cameraWidth;
    public int cameraQuality;
    public int columnWidth;
    public int cropWidth;
    public int cropHeight;
    public int cropRatio;
    public int galleryWidth;
    public int galleryHeight;
    public int imageQuality;
    public int maxCount;
    public int maxHeight;
    public int maxWidth;
    public int minHeight;
    public int minWidth;
    public int pageSize;
    public int previewEnd;
    public int previewLimit;
    public int previewPadding;
    public int previewStart;
    public int recordMaxSecond;
    public int recordMinSecond;
    public int selectedIndex;
    public int sortMode;
    public int sortOrder;
    public int spanCount;
    public int statusColor;
    public int themeColor;
    public int themeStyle;
    public int thumbnailSize;
    public int thumbnailQuality;
    public int videoMaxSecond;
    public int videoMinSecond;

    /**
     * Setting false matches the Java default for a boolean, so a fresh instance has every flag
     * false, every number zero and every string and array null.
     */
    public SelectionConfig() {
        this.enableCrop = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.selectedIndex);
        parcel.writeInt(this.maxCount);
        // Each flag takes one byte, 1 or 0, and reads back as true for any nonzero value.
        parcel.writeByte((byte) (this.enableCrop ? 1 : 0));
        parcel.writeByte((byte) (this.enableCamera ? 1 : 0));
        parcel.writeByte((byte) (this.enableGif ? 1 : 0));
        parcel.writeByte((byte) (this.enableVideo ? 1 : 0));
        parcel.writeInt(this.spanCount);
        parcel.writeInt(this.columnWidth);
        // writeString accepts null, and the matching readString returns null for it.
        parcel.writeString(this.outputDirectory);
        parcel.writeInt(this.minWidth);
        parcel.writeInt(this.minHeight);
        parcel.writeInt(this.maxWidth);
        parcel.writeInt(this.maxHeight);
        parcel.writeByte((byte) (this.isSingle ? 1 : 0));
        parcel.writeByte((byte) (this.isPreview ? 1 : 0));
        parcel.writeInt(this.imageQuality);
        parcel.writeString(this.fileNameRule);
        parcel.writeInt(this.cropWidth);
        parcel.writeInt(this.cropHeight);
        parcel.writeInt(this.cropRatio);
        parcel.writeString(this.mimeTypeLabel);
        parcel.writeInt(this.videoMaxSecond);
        parcel.writeInt(this.videoMinSecond);
        parcel.writeInt(this.recordMaxSecond);
        parcel.writeInt(this.recordMinSecond);
        parcel.writeByte((byte) (this.isOriginal ? 1 : 0));
        parcel.writeInt(this.sortMode);
        parcel.writeInt(this.sortOrder);
        parcel.writeInt(this.pageSize);
        // writeIntArray writes the length and then each element; a null array is written as length
        // -1 so it can be told apart from an empty one.
        parcel.writeIntArray(this.excludedIds);
        parcel.writeInt(this.previewStart);
        parcel.writeInt(this.previewEnd);
        parcel.writeInt(this.previewLimit);
        parcel.writeIntArray(this.previewIds);
        parcel.writeInt(this.themeStyle);
        parcel.writeInt(this.themeColor);
        parcel.writeInt(this.statusColor);
        parcel.writeString(this.languageTag);
        parcel.writeInt(this.galleryWidth);
        parcel.writeInt(this.galleryHeight);
        parcel.writeInt(this.thumbnailSize);
        parcel.writeInt(this.thumbnailQuality);
        parcel.writeInt(this.previewPadding);
        // pageSizes is an array, while the pageSize int was written earlier in the sequence; the
        // two are separate values.
        parcel.writeIntArray(this.pageSizes);
        parcel.writeInt(this.maxSelectNum);
        parcel.writeIntArray(this.minSelectNum);
        parcel.writeInt(this.cameraWidth);
        parcel.writeInt(this.cameraHeight);
        parcel.writeInt(this.cameraQuality);
    }

    /**
     * Mirrors writeToParcel step by step. The early enableCrop = false is overwritten two reads
     * later by the byte from the Parcel.
     */
    public SelectionConfig(Parcel parcel) {
        this.enableCrop = false;
        this.selectedIndex = parcel.readInt();
        this.maxCount = parcel.readInt();
        this.enableCrop = parcel.readByte() != 0;
        this.enableCamera = parcel.readByte() != 0;
        this.enableGif = parcel.readByte() != 0;
        this.enableVideo = parcel.readByte() != 0;
        this.spanCount = parcel.readInt();
        this.columnWidth = parcel.readInt();
        this.outputDirectory = parcel.readString();
        this.minWidth = parcel.readInt();
        this.minHeight = parcel.readInt();
        this.maxWidth = parcel.readInt();
        this.maxHeight = parcel.readInt();
        this.isSingle = parcel.readByte() != 0;
        this.isPreview = parcel.readByte() != 0;
        this.imageQuality = parcel.readInt();
        this.fileNameRule = parcel.readString();
        this.cropWidth = parcel.readInt();
        this.cropHeight = parcel.readInt();
        this.cropRatio = parcel.readInt();
        this.mimeTypeLabel = parcel.readString();
        this.videoMaxSecond = parcel.readInt();
        this.videoMinSecond = parcel.readInt();
        this.recordMaxSecond = parcel.readInt();
        this.recordMinSecond = parcel.readInt();
        this.isOriginal = parcel.readByte() != 0;
        this.sortMode = parcel.readInt();
        this.sortOrder = parcel.readInt();
        this.pageSize = parcel.readInt();
        // createIntArray reads the length prefix and allocates a new array of that size, or
        // returns null for a written null.
        this.excludedIds = parcel.createIntArray();
        this.previewStart = parcel.readInt();
        this.previewEnd = parcel.readInt();
        this.previewLimit = parcel.readInt();
        this.previewIds = parcel.createIntArray();
        this.themeStyle = parcel.readInt();
        this.themeColor = parcel.readInt();
        this.statusColor = parcel.readInt();
        this.languageTag = parcel.readString();
        this.galleryWidth = parcel.readInt();
        this.galleryHeight = parcel.readInt();
        this.thumbnailSize = parcel.readInt();
        this.thumbnailQuality = parcel.readInt();
        this.previewPadding = parcel.readInt();
        this.pageSizes = parcel.createIntArray();
        this.maxSelectNum = parcel.readInt();
        // minSelectNum is read as an array right after the maxSelectNum int, matching the write
        // side; swapping these two calls would misread both.
        this.minSelectNum = parcel.createIntArray();
        this.cameraWidth = parcel.readInt();
        this.cameraHeight = parcel.readInt();
        this.cameraQuality = parcel.readInt();
    }
}
