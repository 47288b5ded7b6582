/*
 * A Function1 that takes an integer index and saves a bitmap under the name "<index>.png" on a
 * background CallbackTask, which reports to a SaveResultCallback. The three untyped fields must
 * hold, in order, the MessagesCreatorActivity, the Bitmap and the message data that matches the
 * kind. That is ReplyStoryMessageData for kind 0 and SendContactMessageData for kind 1. invoke
 * unwraps the index and forwards it to saveBitmap.
 */
package app.messages;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.fragment.app.SaveResultCallback;

import app.chat.message.ReplyStoryMessageData;
import app.chat.message.SendContactMessageData;
import com.ixlefen.iwhats.screens.messages_creator.MessagesCreatorActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.tasks.CallbackTask;

public final class BitmapSaver extends Lambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public BitmapSaver(Object obj, Object obj2, Object obj3, int kind) {
        super(1);
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    public final void saveBitmap(int index) {
        switch (this.kind) {
            case 0: {
                Triple[] params = new Triple[1];
                // The file name comes from the index alone, so index 3 gives "3.png" and two saves
                // with the same index use the same name.
                String filename = index + ".png";
                MessagesCreatorActivity activity = (MessagesCreatorActivity) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                ReplyStoryMessageData messageData = (ReplyStoryMessageData) this.third;
                // Callback kind 1 carries the reply-story data; the other branch uses kind 2 with
                // contact data, and this pairing decides which message data the result is reported
                // with.
                SaveResultCallback callback = new SaveResultCallback(1, activity, messageData);
                // These checks throw before any task starts if the activity or the bitmap is null.
                Intrinsics.checkNotNullParameter(activity, "context");
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                Intrinsics.checkNotNullParameter(filename, "filename");
                AsyncTask task = new CallbackTask(callback, 1);
                // The task gets everything it needs as one Triple of context, bitmap and file
                // name. An AsyncTask can be executed only once and from the main thread, so each
                // call builds a new task.
                params[0] = new Triple(activity, bitmap, filename);
                task.execute(params);
                break;
            }
            default: {
                Triple[] params = new Triple[1];
                String filename = index + ".png";
                MessagesCreatorActivity activity = (MessagesCreatorActivity) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                SendContactMessageData messageData = (SendContactMessageData) this.third;
                // Same flow as kind 0, but with contact data and callback kind 2; every kind other
                // than 0 lands here.
                SaveResultCallback callback = new SaveResultCallback(2, activity, messageData);
                Intrinsics.checkNotNullParameter(activity, "context");
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                Intrinsics.checkNotNullParameter(filename, "filename");
                AsyncTask task = new CallbackTask(callback, 1);
                params[0] = new Triple(activity, bitmap, filename);
                task.execute(params);
                break;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue;
        switch (this.kind) {
            case 0:
                // The argument must be a Number; its int value becomes the index used in the file
                // name.
                intValue = ((Number) obj).intValue();
                saveBitmap(intValue);
                return Unit.INSTANCE;
            case 1:
                intValue = ((Number) obj).intValue();
                saveBitmap(intValue);
                return Unit.INSTANCE;
            default:
                // The undelivered-element handler of kotlinx channels that R8 merged in here:
                // BitmapSaverLibraryKind (left out, the library's own code runs it).
                return Unit.INSTANCE;
        }
    }
}
