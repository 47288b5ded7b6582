/*
 * Parcelable record of one status post with its author, dates, media path, view data and flags.
 * writeToParcel and the CREATOR move 24 values in the constructor's parameter order, so a change
 * to one side must be mirrored in the other and in the constructor. Bitmaps are not parcelled, so
 * an unparcelled copy starts with none and getBackgroundBitmap decodes the background again from
 * mediaPath.
 */
package app.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;


import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

public final class Status implements Parcelable {
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            // Booleans come back true for any non-zero int, and createStringArrayList returns null
            // when a null viewers list was written.
            return new Status(in.readInt(), (Date) in.readSerializable(), (Date) in.readSerializable(), in.readString(), in.readString(), in.readString(), (Date) in.readSerializable(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt(), in.readLong(), in.readString(), in.readString(), in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.createStringArrayList(), in.readInt() != 0, in.readString(), in.readString(), in.readInt() != 0, in.readString());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
    public final String appName;
    public final int statusId;
    public final String subtitle;
    public final Date updatedDate;
    public final boolean allowReplies;
    public final String text;
    public final String privacy;
    public final boolean isMine;
    public final boolean isPinned;
    public final ArrayList viewers;
    public Bitmap avatarBitmap;
    public Bitmap backgroundBitmap;
    public Date viewedDate;
    public String mediaPath;
    public String status;
    public String views;
    public String backgroundScale;
    public Date expiresDate;
    public String caption;
    public String username;
    public String audio;
    public int viewCount;
    public int position;
    public long durationMillis;
    public boolean isMuted;
    public boolean isViewed;

    /**
     * Eight reference arguments throw when null: updatedDate, appName, username, status, views,
     * backgroundScale, privacy and subtitle; expiresDate, caption, viewedDate, mediaPath, audio,
     * viewers and text may be null.
     */
    public Status(int statusId, Date updatedDate, Date expiresDate, String appName, String caption, String username, Date viewedDate, String mediaPath, String status, String views, int viewCount, int position, long durationMillis, String audio, String backgroundScale, boolean isMuted, boolean isViewed, boolean isMine, ArrayList viewers, boolean allowReplies, String text, String privacy, boolean isPinned, String subtitle) {
        Intrinsics.checkNotNullParameter(updatedDate, "updatedAt");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(views, "views");
        Intrinsics.checkNotNullParameter(backgroundScale, "backgroundScaleType");
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.statusId = statusId;
        this.updatedDate = updatedDate;
        this.expiresDate = expiresDate;
        this.appName = appName;
        this.caption = caption;
        this.username = username;
        this.viewedDate = viewedDate;
        this.mediaPath = mediaPath;
        this.status = status;
        this.views = views;
        this.viewCount = viewCount;
        this.position = position;
        this.durationMillis = durationMillis;
        this.audio = audio;
        this.backgroundScale = backgroundScale;
        this.isMuted = isMuted;
        this.isViewed = isViewed;
        this.isMine = isMine;
        this.viewers = viewers;
        this.allowReplies = allowReplies;
        this.text = text;
        this.privacy = privacy;
        this.isPinned = isPinned;
        this.subtitle = subtitle;
    }

    public final String getBackgroundFileName() {
        // For statusId 7 this gives status_background_7.png, a name relative to mediaPath.
        return "status_background_" + this.statusId + ".png";
    }

    public final Bitmap getBackgroundBitmap() {
        if (this.backgroundBitmap == null) {
            String str = this.mediaPath;
            // With no mediaPath nothing is decoded and null is returned, leaving the next call
            // free to try again.
            if (str != null) {
                String backgroundFileName = getBackgroundFileName();
                Bitmap bitmap = null;
                try {
                    // The file name is never null here, so the file is always mediaPath joined
                    // with that name; a missing file is caught as an IOException.
                    bitmap = BitmapFactory.decodeStream(new FileInputStream(backgroundFileName == null ? new File(str) : new File(str, backgroundFileName)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A failed decode stores null, so the cache stays empty and each later call reads
                // the file again.
                this.backgroundBitmap = bitmap;
            }
        }
        return this.backgroundBitmap;
    }

    public final String getAvatarFileName() {
        // For statusId 7 this gives status_avatar_7.png.
        return "status_avatar_" + this.statusId + ".png";
    }

    public final Date getExpiresDate() {
        return this.expiresDate;
    }

    public final String getUsername() {
        return this.username;
    }

    public final Date getViewedDate() {
        return this.viewedDate;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getViews() {
        return this.views;
    }

    public final int getViewCount() {
        return this.viewCount;
    }

    public final int getPosition() {
        return this.position;
    }

    public final long getDurationMillis() {
        return this.durationMillis;
    }

    public final boolean isMuted() {
        return this.isMuted;
    }

    public final boolean isViewed() {
        return this.isViewed;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.statusId);
        parcel.writeSerializable(this.updatedDate);
        // expiresDate and viewedDate may be null; writeSerializable records the null and
        // readSerializable gives null back.
        parcel.writeSerializable(this.expiresDate);
        parcel.writeString(this.appName);
        parcel.writeString(this.caption);
        parcel.writeString(this.username);
        parcel.writeSerializable(this.viewedDate);
        parcel.writeString(this.mediaPath);
        parcel.writeString(this.status);
        parcel.writeString(this.views);
        parcel.writeInt(this.viewCount);
        parcel.writeInt(this.position);
        parcel.writeLong(this.durationMillis);
        parcel.writeString(this.audio);
        parcel.writeString(this.backgroundScale);
        // Booleans travel as ints, 1 for true and 0 for false, in the same slots the CREATOR reads
        // them.
        parcel.writeInt(this.isMuted ? 1 : 0);
        parcel.writeInt(this.isViewed ? 1 : 0);
        parcel.writeInt(this.isMine ? 1 : 0);
        // writeStringList treats the raw list as strings, so viewers must hold only String
        // elements or the write fails with a ClassCastException.
        parcel.writeStringList(this.viewers);
        parcel.writeInt(this.allowReplies ? 1 : 0);
        parcel.writeString(this.text);
        parcel.writeString(this.privacy);
        parcel.writeInt(this.isPinned ? 1 : 0);
        parcel.writeString(this.subtitle);
    }
}
