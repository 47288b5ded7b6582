/*
 * Checks that a photo becomes a message in a new chat by two routes: the photo button, whose pick
 * request the test answers with a file URI, and a clipboard paste delivered to the text field
 * through the receive-content API. Both tests write the same 40x30 red PNG with picture. Both then
 * call assertPhotoMessage, which waits on the view model until exactly one message exists and
 * checks that it holds an internal bitmap 40 pixels wide. The two tests open different story ids,
 * 6 and 7.
 */
package com.ixlefen.iwhats.creator;

import static com.ixlefen.iwhats.creator.CreatorTestSupport.newStory;
import static com.ixlefen.iwhats.creator.CreatorTestSupport.open;
import static com.ixlefen.iwhats.creator.CreatorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.messages_creator.MessagesCreatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.messages.StoryViewModel;
import app.model.Message;
import hb.MessagesCreatorFragment;

/** Photo messages: from the picker (the system content picker, answered here) and from paste. */
@RunWith(RobolectricTestRunner.class)
public class CreatorPhotoTest {

    /**
     * Writes a solid red bitmap as a PNG under the fixed name picked.png in the cache directory,
     * so a second call in the same activity replaces the file. The quality 100 has no effect
     * because PNG is lossless. Returns a file URI, which works both as pick-result data and as a
     * clip item.
     */
    private static Uri picture(MessagesCreatorActivity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // Try-with-resources closes the stream before the URI is returned, so the file is complete
        // when the app reads it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Expects exactly one message, so the chat must start empty; a duplicate send that lands
     * before the wait ends would fail the size check.
     */
    private static void assertPhotoMessage(MessagesCreatorActivity activity) {
        StoryViewModel viewModel = activity.getMessagesViewModel();
        waitFor(() -> viewModel.messages.size() == 1);
        Message photo = viewModel.messages.get(0);
        assertTrue(photo.isInternal);
        Bitmap stored = photo.getInternalBitmap();
        assertNotNull(stored);
        // Only the width is compared; 40 matches the bitmap from picture, so the stored image is
        // that file at its full size rather than a scaled copy.
        assertEquals(40, stored.getWidth());
    }

    @Test
    public void photoFromThePickerIsSent() throws Exception {
        // open returns only once the view model has at least two users, so the fragment's buttons
        // are ready to act.
        MessagesCreatorActivity activity = open(newStory(6)).get();
        MessagesCreatorFragment fragment = (MessagesCreatorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.creator_container);
        Uri uri = picture(activity);

        // The system picker needs the gallery permission, which the user grants.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // The picker ignores a tap within 600 ms of the clock's start (its double-tap guard).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The button goes through the permission path before starting the picker, so the start is
        // not recorded at the moment of the click.
        fragment.binding.photoImageButton.performClick();
        ShadowActivity shadow = shadowOf(activity);
        // Polls the looper until Robolectric records a start-for-result; reading it straight after
        // the click could find nothing.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        // Delivers RESULT_OK with the file URI as data, which is the answer the picker would give,
        // to the same request intent.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));

        assertPhotoMessage(activity);
    }

    @Test
    public void pastedPhotoIsSent() throws Exception {
        MessagesCreatorActivity activity = open(newStory(7)).get();
        MessagesCreatorFragment fragment = (MessagesCreatorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.creator_container);
        Uri uri = picture(activity);

        // The clip declares image/png and holds the file URI as its only item. SOURCE_CLIPBOARD
        // marks the content as a paste rather than a drag or a keyboard insert.
        ClipData clip = new ClipData("photo", new String[]{"image/png"}, new ClipData.Item(uri));
        // performReceiveContent hands the content to the text field's receive-content handling,
        // which is the route a paste takes.
        ViewCompat.performReceiveContent(fragment.getEditText(),
                new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_CLIPBOARD).build());

        assertPhotoMessage(activity);
    }
}
