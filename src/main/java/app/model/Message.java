/*
 * Mutable state of one chat message, including where its media lives: an internal path or an
 * external directory, each joined with MediaFiles.fileName(messageId). A single bitmap field
 * caches the decoded image for the internal, thumbnail and external getters alike, so whichever
 * getter fills it first decides what the others return until it is cleared, for example by
 * deleteFiles. Equality and hashing use only messageId and index, leaving every other field free
 * to change.
 */
package app.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixlefen.iwhats.models.MessageStatus;

import com.vanniktech.emoji.EmojiUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.LinkedHashMap;

import converters.MediaFiles;

public final class Message {
    public final int messageId;
    public String caption;
    public Date createdDate;
    public Bitmap bitmap;
    public DateTimeSeparator separator;
    public boolean selected;
    public int index;
    public int direction;
    public int mediaType;
    public String path;
    public String externalDir;
    public boolean isInternal;
    public boolean isSaved;
    public boolean isExternal;
    public String mediaName;
    public Integer progress;
    public boolean isComplete;
    public String mediaUrl;
    public boolean isHidden;
    public boolean isForwarded;
    public String statusName;
    public String text;
    public String quotedText;
    public Date updatedDate;
    public Integer quotedMessageId;
    public boolean isFavorite;
    public boolean isPinned;
    public boolean isRead;
    public boolean isVisible;
    public boolean isLocked;
    public boolean hasExternalThumb;

    /**
     * Starts with an empty path, status SEEN and visible; direction defaults to 0, which
     * isOutgoing reads as outgoing.
     */
    public Message(int messageId, int index) {
        this.messageId = messageId;
        this.index = index;
        this.path = "";
        this.statusName = "SEEN";
        this.isVisible = true;
    }

    public final boolean isForwarded() {
        return this.isForwarded;
    }

    public final void setDirection(int direction) {
        this.direction = direction;
    }

    public final boolean hasQuote() {
        return this.quotedMessageId != null;
    }

    public final Date getDate() {
        Date date = this.updatedDate;
        // Prefers the last update time and falls back to the creation time, which may itself be
        // null.
        return date == null ? this.createdDate : date;
    }

    public final void deleteFiles() {
        if (this.isInternal) {
            this.bitmap = null;
            String str = this.path;
            String fileName = MediaFiles.fileName(this.messageId);
            Intrinsics.checkNotNullParameter(str, "path");
            // When MediaFiles gives no file name, the path itself is the target, so the File
            // points at whatever the path names.
            File file = fileName == null ? new File(str) : new File(str, fileName);
            if (file.exists()) {
                file.delete();
            }
        }
        // Internal and external copies are handled independently, so a message flagged as both
        // loses both files.
        if (this.isExternal) {
            String dir = this.externalDir;
            if (dir == null) {
                // Without an external directory nothing is resolved and the cached bitmap is kept.
                return;
            }
            this.bitmap = null;
            String externalFileName = MediaFiles.fileName(this.messageId);
            File externalFile = externalFileName == null ? new File(dir) : new File(dir, externalFileName);
            if (externalFile.exists()) {
                externalFile.delete();
            }
        }
    }

    public final boolean isTemporary() {
        // Any negative id counts as temporary; 0 and above do not.
        return this.messageId < 0;
    }

    public final boolean isOutgoing() {
        return this.direction == 0;
    }

    public final boolean isMediaReady() {
        return hasLocalFile() && this.mediaUrl != null;
    }

    /**
     * Returns true only when path is non-null, non-empty and consists solely of emojis.
     */
    public final boolean isPhoneNumber() {
        String str = this.path;
        boolean notEmpty = false;
        if (str != null) {
            if (str.length() > 0) {
                notEmpty = true;
            }
            if (notEmpty) {
                // The emoji library strips spaces and matches the rest against its emoji pattern;
                // its EmojiManager must be installed by then.
                return EmojiUtils.isOnlyEmojis(str);
            }
            return false;
        }
        return false;
    }

    public final boolean hasLocalFile() {
        return this.isInternal && this.isComplete;
    }

    public final Bitmap getInternalBitmap() {
        Bitmap bitmap;
        if (this.isInternal && this.bitmap == null) {
            String str = this.path;
            String fileName = MediaFiles.fileName(this.messageId);
            Intrinsics.checkNotNullParameter(str, "path");
            try {
                // A missing file raises FileNotFoundException, an IOException, which is caught and
                // leaves null cached; a null bitmap also means the next call tries the file again.
                bitmap = BitmapFactory.decodeStream(new FileInputStream(fileName == null ? new File(str) : new File(str, fileName)));
            } catch (IOException e) {
                e.printStackTrace();
                bitmap = null;
            }
            this.bitmap = bitmap;
        }
        return this.bitmap;
    }

    public final Bitmap getThumbnailBitmap() {
        Bitmap bitmap;
        // Reads the same external file as getExternalBitmap but is gated on hasExternalThumb
        // instead of isExternal.
        if (this.hasExternalThumb && this.bitmap == null) {
            String str = this.externalDir;
            if (str == null) {
                return null;
            }
            String fileName = MediaFiles.fileName(this.messageId);
            try {
                bitmap = BitmapFactory.decodeStream(new FileInputStream(fileName == null ? new File(str) : new File(str, fileName)));
            } catch (IOException e) {
                e.printStackTrace();
                bitmap = null;
            }
            this.bitmap = bitmap;
        }
        return this.bitmap;
    }

    public final Bitmap getExternalBitmap() {
        Bitmap bitmap;
        if (this.bitmap == null && this.isExternal) {
            String str = this.externalDir;
            // Returns null without touching the cache when no external directory is set.
            if (str == null) {
                return null;
            }
            String fileName = MediaFiles.fileName(this.messageId);
            try {
                bitmap = BitmapFactory.decodeStream(new FileInputStream(fileName == null ? new File(str) : new File(str, fileName)));
            } catch (IOException e) {
                e.printStackTrace();
                bitmap = null;
            }
            this.bitmap = bitmap;
        }
        return this.bitmap;
    }

    public final MessageStatus getStatus() {
        // valueOf throws IllegalArgumentException when statusName is not a MessageStatus constant
        // name.
        return MessageStatus.valueOf(this.statusName);
    }

    public final String getPath() {
        return this.path;
    }

    public final void setPath(String str) {
        // Kotlin null check: passing null throws instead of storing it, keeping path non-null for
        // deleteFiles and the bitmap getters.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.path = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Message)) {
            return false;
        }
        Message message = (Message) obj;
        if (this.messageId != message.messageId) {
            return false;
        }
        return this.index == message.index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index) + (Integer.hashCode(this.messageId) * 31);
    }

    public final String toString() {
        return "Message(id=" + this.messageId + ", index=" + this.index + ")";
    }
}
