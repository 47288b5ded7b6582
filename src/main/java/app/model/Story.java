/*
 * Holds the settings of one story as a value object that can travel between Android components
 * inside a Parcel. The settings are the app name, group details, wallpaper and avatar file
 * locations, status flags, subtitle and input text. CREATOR reads the fields back in exactly the
 * order writeToParcel writes them, so the two must always be changed together. equals, hashCode
 * and toString cover all 21 constructor fields and leave out the two Bitmap caches. getStoryBitmap
 * and getWallpaperBitmap fill those caches lazily from PNG files named after the id.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixlefen.iwhats.models.ReceiverType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;

public final class Story implements Parcelable {
    public static final Parcelable.Creator<Story> CREATOR = new Parcelable.Creator<Story>() {
        @Override
        public Story createFromParcel(Parcel in) {
            // Argument order matches the write order field for field. Each boolean arrives as an
            // int where nonzero means true. receiverType is preceded by a presence int: 0 yields
            // null without reading a string; anything else reads the next string and passes it to
            // ReceiverType.valueOf, which throws if the name matches no constant.
            return new Story(in.readInt(), (Date) in.readSerializable(), in.readString(), in.readString(), in.readString(), in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readString(), (Date) in.readSerializable(), in.readInt() != 0, in.readString(), in.readInt() != 0, in.readString(), in.readInt() != 0, in.readInt() != 0, in.readString(), in.readString(), in.readInt() == 0 ? null : ReceiverType.valueOf(in.readString()), in.readString(), in.readString());
        }

        @Override
        public Story[] newArray(int size) {
            return new Story[size];
        }
    };
    /**
     * Decoded images are cached here. They are not parceled and not compared, so a Story rebuilt
     * from a Parcel starts with both caches null and reloads them from disk on first access.
     */
    public Bitmap wallpaper;
    public Bitmap groupAvatar;
    /**
     * The id also names the image files; for example, id 7 maps to story_7.png and
     * wallpaper_7.png.
     */
    public final int id;
    public Date updatedAt;
    public String appName;
    public String groupName;
    public String groupAvatarPath;
    public final boolean isDefaultGroupInfo;
    public boolean isGroup;
    public boolean isUseDefaultWallpaper;
    public String wallpaperPath;
    public Date dateTime;
    public final boolean isNew;
    public final String lastMessageStatus;
    public final boolean isDimMode;
    public String note;
    public final boolean isDefaultNoted;
    public boolean isDefaultSubtitle;
    public String subtitle;
    public String sceneRatio;
    public final ReceiverType receiverType;
    public String actionColor;
    public String inputtingText;

    /**
     * Fills in defaults: app "WHATSAPP", status "SEEN" and scene ratio "DEFAULT".
     * isDefaultGroupInfo, isUseDefaultWallpaper and isDefaultSubtitle are true, the other flags
     * are false, and every nullable field is null.
     */
    public Story(int id, Date updatedAt) {
        this(id, updatedAt, "WHATSAPP", null, null, true, false, true, null, null, false, "SEEN", false, null, false, true, null, "DEFAULT", null, null, null);
    }

    public Story(int id, Date updatedAt, String appName, String groupName, String groupAvatarPath, boolean isDefaultGroupInfo, boolean isGroup, boolean isUseDefaultWallpaper, String wallpaperPath, Date dateTime, boolean isNew, String lastMessageStatus, boolean isDimMode, String note, boolean isDefaultNoted, boolean isDefaultSubtitle, String subtitle, String sceneRatio, ReceiverType receiverType, String actionColor, String inputtingText) {
        // These four must be non-null because hashCode calls hashCode on them without a null
        // guard. Each check throws before any field is assigned.
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(lastMessageStatus, "lastMessageStatus");
        Intrinsics.checkNotNullParameter(sceneRatio, "sceneRatio");
        this.id = id;
        this.updatedAt = updatedAt;
        this.appName = appName;
        this.groupName = groupName;
        this.groupAvatarPath = groupAvatarPath;
        this.isDefaultGroupInfo = isDefaultGroupInfo;
        this.isGroup = isGroup;
        this.isUseDefaultWallpaper = isUseDefaultWallpaper;
        this.wallpaperPath = wallpaperPath;
        this.dateTime = dateTime;
        this.isNew = isNew;
        this.lastMessageStatus = lastMessageStatus;
        this.isDimMode = isDimMode;
        this.note = note;
        this.isDefaultNoted = isDefaultNoted;
        this.isDefaultSubtitle = isDefaultSubtitle;
        this.subtitle = subtitle;
        this.sceneRatio = sceneRatio;
        this.receiverType = receiverType;
        this.actionColor = actionColor;
        this.inputtingText = inputtingText;
    }

    /**
     * Builds a file name from the id alone, so two stories with the same id share an avatar file.
     */
    public final String storyImageFileName() {
        return "story_" + this.id + ".png";
    }

    /**
     * Decodes the avatar only when nothing is cached and groupAvatarPath is set, then caches the
     * result. A missing file raises FileNotFoundException, which is caught as an IOException and
     * leaves the cache null. Undecodable data also leaves it null, since decodeStream then returns
     * null, so the next call tries the disk again.
     */
    public final Bitmap getStoryBitmap() {
        if (this.groupAvatar == null && this.groupAvatarPath != null) {
            String fileName = storyImageFileName();
            Bitmap bitmap = null;
            try {
                String path = this.groupAvatarPath;
                // The path is used as a directory; with id 7 and path /data/x this opens
                // /data/x/story_7.png.
                File file = fileName != null ? new File(path, fileName) : new File(path);
                bitmap = BitmapFactory.decodeStream(new FileInputStream(file));
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.groupAvatar = bitmap;
        }
        return this.groupAvatar;
    }

    public final int getId() {
        return this.id;
    }

    /**
     * Returns 0 because the parcel carries only plain values and no file descriptors.
     */
    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Compares fields in declaration order. Nullable references use Intrinsics.areEqual, which
     * treats two nulls as equal; primitives and the enum use ==. Because the Bitmap caches are
     * skipped, a story with loaded images still equals the same story without them.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Story)) {
            return false;
        }
        Story story = (Story) obj;
        if (this.id != story.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, story.updatedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appName, story.appName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupName, story.groupName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupAvatarPath, story.groupAvatarPath)) {
            return false;
        }
        if (this.isDefaultGroupInfo != story.isDefaultGroupInfo) {
            return false;
        }
        if (this.isGroup != story.isGroup) {
            return false;
        }
        if (this.isUseDefaultWallpaper != story.isUseDefaultWallpaper) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wallpaperPath, story.wallpaperPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateTime, story.dateTime)) {
            return false;
        }
        if (this.isNew != story.isNew) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastMessageStatus, story.lastMessageStatus)) {
            return false;
        }
        if (this.isDimMode != story.isDimMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note, story.note)) {
            return false;
        }
        if (this.isDefaultNoted != story.isDefaultNoted) {
            return false;
        }
        if (this.isDefaultSubtitle != story.isDefaultSubtitle) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, story.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sceneRatio, story.sceneRatio)) {
            return false;
        }
        if (this.receiverType != story.receiverType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionColor, story.actionColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inputtingText, story.inputtingText)) {
            return false;
        }
        return true;
    }

    /**
     * Follows the same lazy, retry-on-null pattern as getStoryBitmap, but reads
     * wallpaperPath/wallpaper_<id>.png. isUseDefaultWallpaper is not consulted here, so a set path
     * loads even when the default wallpaper is chosen.
     */
    public final Bitmap getWallpaperBitmap() {
        if (this.wallpaper == null && this.wallpaperPath != null) {
            String fileName = wallpaperFileName();
            Bitmap bitmap = null;
            try {
                String path = this.wallpaperPath;
                File file = fileName != null ? new File(path, fileName) : new File(path);
                bitmap = BitmapFactory.decodeStream(new FileInputStream(file));
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.wallpaper = bitmap;
        }
        return this.wallpaper;
    }

    @Override
    public final int hashCode() {
        // Folds the same fields equals compares, in the same order, with a multiplier of 31. Nulls
        // add 0 and booleans add 1 or 0, so equal stories always hash alike. Overflow simply
        // wraps. Example: id 1 and an updatedAt hash of h give (h + 31) * 31 before appName is
        // added.
        int result = (this.updatedAt.hashCode() + (Integer.hashCode(this.id) * 31)) * 31;
        result = (result + this.appName.hashCode()) * 31;
        result = (result + (this.groupName == null ? 0 : this.groupName.hashCode())) * 31;
        result = (result + (this.groupAvatarPath == null ? 0 : this.groupAvatarPath.hashCode())) * 31;
        result = (result + (this.isDefaultGroupInfo ? 1 : 0)) * 31;
        result = (result + (this.isGroup ? 1 : 0)) * 31;
        result = (result + (this.isUseDefaultWallpaper ? 1 : 0)) * 31;
        result = (result + (this.wallpaperPath == null ? 0 : this.wallpaperPath.hashCode())) * 31;
        result = (result + (this.dateTime == null ? 0 : this.dateTime.hashCode())) * 31;
        result = (result + (this.isNew ? 1 : 0)) * 31;
        result = (result + this.lastMessageStatus.hashCode()) * 31;
        result = (result + (this.isDimMode ? 1 : 0)) * 31;
        result = (result + (this.note == null ? 0 : this.note.hashCode())) * 31;
        result = (result + (this.isDefaultNoted ? 1 : 0)) * 31;
        result = (result + (this.isDefaultSubtitle ? 1 : 0)) * 31;
        result = (result + (this.subtitle == null ? 0 : this.subtitle.hashCode())) * 31;
        result = (result + this.sceneRatio.hashCode()) * 31;
        result = (result + (this.receiverType == null ? 0 : this.receiverType.hashCode())) * 31;
        result = (result + (this.actionColor == null ? 0 : this.actionColor.hashCode())) * 31;
        return result + (this.inputtingText == null ? 0 : this.inputtingText.hashCode());
    }

    /**
     * Pairs with getWallpaperBitmap; for example, id 12 gives wallpaper_12.png.
     */
    public final String wallpaperFileName() {
        return "wallpaper_" + this.id + ".png";
    }

    @Override
    public final String toString() {
        return "Story(id=" + this.id + ", updatedAt=" + this.updatedAt + ", appName=" + this.appName + ", groupName=" + this.groupName + ", groupAvatarPath=" + this.groupAvatarPath + ", isDefaultGroupInfo=" + this.isDefaultGroupInfo + ", isGroup=" + this.isGroup + ", isUseDefaultWallpaper=" + this.isUseDefaultWallpaper + ", wallpaperPath=" + this.wallpaperPath + ", dateTime=" + this.dateTime + ", isNew=" + this.isNew + ", lastMessageStatus=" + this.lastMessageStatus + ", isDimMode=" + this.isDimMode + ", note=" + this.note + ", isDefaultNoted=" + this.isDefaultNoted + ", isDefaultSubtitle=" + this.isDefaultSubtitle + ", subtitle=" + this.subtitle + ", sceneRatio=" + this.sceneRatio + ", receiverType=" + this.receiverType + ", actionColor=" + this.actionColor + ", inputtingText=" + this.inputtingText + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The "out" label only appears in the exception message if parcel is null.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.id);
        parcel.writeSerializable(this.updatedAt);
        parcel.writeString(this.appName);
        parcel.writeString(this.groupName);
        parcel.writeString(this.groupAvatarPath);
        parcel.writeInt(this.isDefaultGroupInfo ? 1 : 0);
        parcel.writeInt(this.isGroup ? 1 : 0);
        parcel.writeInt(this.isUseDefaultWallpaper ? 1 : 0);
        parcel.writeString(this.wallpaperPath);
        parcel.writeSerializable(this.dateTime);
        parcel.writeInt(this.isNew ? 1 : 0);
        parcel.writeString(this.lastMessageStatus);
        parcel.writeInt(this.isDimMode ? 1 : 0);
        parcel.writeString(this.note);
        parcel.writeInt(this.isDefaultNoted ? 1 : 0);
        parcel.writeInt(this.isDefaultSubtitle ? 1 : 0);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.sceneRatio);
        // Writes presence flag 1 followed by the constant's name, or 0 alone for null. This
        // matches the conditional read in CREATOR, which would misalign every later field if the
        // flag were dropped.
        ReceiverType receiverType = this.receiverType;
        if (receiverType == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeString(receiverType.name());
        }
        // These last two strings come after the optional enum, so the reader must consume
        // receiverType's flag first.
        parcel.writeString(this.actionColor);
        parcel.writeString(this.inputtingText);
    }
}
