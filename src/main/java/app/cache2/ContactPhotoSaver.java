/*
 * Writes a bitmap to a PNG named after a numeric id and routes the save result to a follow-up
 * callback. The constructor used fixes mode and what payload holds: mode 0 keeps a String for
 * ContactUploadCallback, and mode 1 keeps a MessagesCreatorFragment for ColorPickCallback. invoke
 * unboxes the id and calls saveBitmap, which starts a new UploadTask on each call.
 */
package app.cache2;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixlefen.iwhats.screens.call.contact.ContactActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.messages.ColorPickCallback;
import hb.MessagesCreatorFragment;

import vd.BitmapSaveTask;

import wb.UploadTask;

public final class ContactPhotoSaver extends Lambda implements Function1 {
    /**
     * Set to 0 or 1 by the constructor and final, so an instance keeps one mode for its whole
     * lifetime.
     */
    public final int mode;
    public final Context context;
    /**
     * Holds the phone-number String in mode 0 and the MessagesCreatorFragment in mode 1;
     * saveBitmap casts it back according to mode.
     */
    public final Object payload;
    public final Bitmap bitmap;
    public final String username;
    public final String displayName;
    public final boolean isVideo;

    public ContactPhotoSaver(ContactActivity activity, Bitmap bitmap, String username, String displayName, String phoneNumber, boolean isVideo) {
        super(1);
        mode = 0;
        this.context = activity;
        this.bitmap = bitmap;
        this.username = username;
        this.displayName = displayName;
        this.payload = phoneNumber;
        this.isVideo = isVideo;
    }

    public ContactPhotoSaver(Context context, Bitmap bitmap, MessagesCreatorFragment fragment, String username, boolean isVideo, String displayName) {
        super(1);
        mode = 1;
        this.context = context;
        this.bitmap = bitmap;
        this.payload = fragment;
        this.username = username;
        this.isVideo = isVideo;
        this.displayName = displayName;
    }

    public final void saveBitmap(int id) {
        switch (mode) {
            case 0:
            {
                // The file name comes from the id, so id 42 gives user_42.png and repeating an id
                // repeats the file name.
                String fileName = "user_" + id + ".png";
                ContactActivity activity = (ContactActivity) context;
                String user = username;
                String phone = displayName;
                String name = (String) payload;
                boolean video = this.isVideo;
                // Argument positions cross here: the displayName field fills the callback's
                // phoneNumber slot, and payload, the phoneNumber constructor argument, fills its
                // displayName slot.
                ContactUploadCallback callback = new ContactUploadCallback(activity, id, user, phone, name, video);
                // These checks throw before any task is built if the activity or the bitmap is
                // null.
                Intrinsics.checkNotNullParameter(activity, "context");
                Bitmap bitmap = this.bitmap;
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                Intrinsics.checkNotNullParameter(fileName, "filename");
                BitmapSaveTask[] bitmapTask = {new BitmapSaveTask(activity, bitmap, fileName)};
                UploadTask uploadTask = new UploadTask(callback, 1);

                uploadTask.execute(bitmapTask);
                return;
            }

            // Reached only in mode 1; context is never cast here, so any Context works.
            default:
            {
                String fileName = "user_" + id + ".png";
                Intrinsics.checkNotNullExpressionValue(context, "context");
                MessagesCreatorFragment fragment = (MessagesCreatorFragment) payload;
                ColorPickCallback callback = new ColorPickCallback(fragment, id, username, isVideo, displayName);
                Bitmap bitmap = this.bitmap;
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                Intrinsics.checkNotNullParameter(fileName, "filename");
                BitmapSaveTask[] bitmapTask = {new BitmapSaveTask(context, bitmap, fileName)};
                UploadTask uploadTask = new UploadTask(callback, 1);

                uploadTask.execute(bitmapTask);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object p) {
        Unit unit = Unit.INSTANCE;

        // Both branches do the same thing. p must be a Number, so a null or any other type throws
        // before anything is saved, and Unit is returned as Function1 requires.
        switch (mode) {
            case 0:
                saveBitmap(((Number) p).intValue());
                break;

            default:
                saveBitmap(((Number) p).intValue());
        }
        return unit;
    }
}
