/*
 * Drives three editor pages opened from the creator's add-item menu and checks the row that each
 * page saves. Every test opens a creator on its own fresh story, opens the page through openPage,
 * fills its fields, and for two pages also supplies a picture through pickPicture. It then taps
 * done and waits for one message. Next it destroys the creator and opens it again on the same
 * story through reopen, so the asserted fields are the ones read back, not the ones still held in
 * memory. The pages live in the activity's R.id.container, apart from the creator's own
 * R.id.creator_container.
 */
package com.ixlefen.iwhats.creator;

import static com.ixlefen.iwhats.creator.CreatorTestSupport.newStory;
import static com.ixlefen.iwhats.creator.CreatorTestSupport.open;
import static com.ixlefen.iwhats.creator.CreatorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.utils.DoubleUtils;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.messages_creator.MessagesCreatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import app.audio.ContactEditFragment;
import app.audio.ReplyStoryFragment;
import app.messages.MenuItemListener;
import app.messages.StoryViewModel;
import app.model.Message;
import app.model.Story;
import hb.MessagesCreatorFragment;

/** The add-item menu's editor pages (bottom sheet of the creator): voice message, contact card, reply to status. */
@RunWith(RobolectricTestRunner.class)
public class CreatorEditorPagesTest {

    /** Opens the page of an add-item menu item, as the creator's add button does. */
    private static Fragment openPage(MessagesCreatorActivity activity, int itemId) {
        // The menu is inflated but not shown, and the listener gets the item as the add button's
        // menu would pass it.
        MessagesCreatorFragment fragment = (MessagesCreatorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.creator_container);
        PopupMenu items = new PopupMenu(activity, fragment.binding.fab);
        items.inflate(R.menu.more_items);
        new MenuItemListener(fragment, 2).onMenuItemClick(items.getMenu().findItem(itemId));
        // The result is whatever R.id.container holds after the click; callers cast it to the page
        // type they expect, so a different page fails with ClassCastException.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps the page's picture view and answers the system picker with a 40 x 30 picture. */
    private static void pickPicture(MessagesCreatorActivity activity, Fragment page, int viewId) throws Exception {
        // The picture is a real 40 x 30 PNG in the cache folder; later asserts on width 40 show
        // that this very file reached the saved message.
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Both storage permissions are granted up front so that the picker does not stop at a
        // permission request, whichever of the two it checks on the running SDK.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        // The picker ignores a tap within 600 ms of the last one (a static of the library).
        Field lastClickTime = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        // Long.MIN_VALUE / 2 puts the last click far in the past while keeping now minus it inside
        // the long range; Long.MIN_VALUE itself would overflow that subtraction to a negative
        // value and the tap would still be ignored.
        lastClickTime.setLong(null, Long.MIN_VALUE / 2);
        page.requireView().findViewById(viewId).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The picker's activity-for-result start can come after the click returns, so the test
        // waits until the shadow has recorded it.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        // The recorded intent is passed back so that the result matches its request, and RESULT_OK
        // with a file URI to the PNG acts as the user's choice.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The chat's view model once the creator is opened again, its list showing count rows. */
    private static StoryViewModel reopen(ActivityController<MessagesCreatorActivity> controller, Story story, int count) {
        // Pause, stop and destroy, in that order, take the first creator through a full teardown
        // before a second creator opens on the same story.
        controller.pause().stop().destroy();
        MessagesCreatorActivity activity = open(story).get();
        MessagesCreatorFragment fragment = (MessagesCreatorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.creator_container);
        // Waiting on the list's child count, not only on the view model, makes sure the reopened
        // chat has loaded and laid out count rows.
        waitFor(() -> fragment.getRecyclerView().getChildCount() == count);
        return activity.getMessagesViewModel();
    }

    @Test
    public void voicePageMakesAVoiceNote() throws Exception {
        Story story = newStory(40);
        ActivityController<MessagesCreatorActivity> controller = open(story);
        MessagesCreatorActivity activity = controller.get();
        Fragment page = openPage(activity, R.id.audio_note);
        ((EditText) page.requireView().findViewById(R.id.duration_edit_text)).setText("42");
        ((EditText) page.requireView().findViewById(R.id.file_size_edit_text)).setText("12");
        // The labels follow the fields as they are typed: 42 seconds shows as 0:42 and 12 as 12
        // KB, without tapping anything.
        assertEquals("Duration (0:42)", ((TextView) page.requireView().findViewById(R.id.duration_text_view)).getText().toString());
        assertEquals("Size (12 KB)", ((TextView) page.requireView().findViewById(R.id.file_size_text_view)).getText().toString());
        page.requireView().findViewById(R.id.done_button).performClick();
        waitFor(() -> activity.getMessagesViewModel().messages.size() == 1);

        // The voice note keeps the typed duration in path and the size in externalDir, both as the
        // typed strings.
        Message note = reopen(controller, story, 1).messages.get(0);
        assertTrue(note.isHidden);
        assertEquals("42", note.path);
        assertEquals("12", note.externalDir);
    }

    @Test
    public void contactPageRefusesAnEmptyNameThenMakesAContactCardWithAvatar() throws Exception {
        Story story = newStory(41);
        ActivityController<MessagesCreatorActivity> controller = open(story);
        MessagesCreatorActivity activity = controller.get();
        ContactEditFragment page = (ContactEditFragment) openPage(activity, R.id.send_contact);
        // With the name empty, done only shows a toast and the page stays open, which is why the
        // same page object is used again below.
        page.requireView().findViewById(R.id.done_button).performClick();
        assertEquals("The name must not be empty", ShadowToast.getTextOfLatestToast());

        ((EditText) page.requireView().findViewById(R.id.name_edit_text)).setText("Contact One");
        pickPicture(activity, page, R.id.avatar_image_view);
        // The avatar is loaded only after the picker's result arrives, so done waits until
        // avatarLiveData holds a value.
        waitFor(() -> page.avatarLiveData.getValue() != null);
        page.requireView().findViewById(R.id.done_button).performClick();
        waitFor(() -> activity.getMessagesViewModel().messages.size() == 1);

        Message card = reopen(controller, story, 1).messages.get(0);
        assertTrue(card.hasExternalThumb);
        assertEquals("Contact One", card.path);
        // Width 40 matches the picked bitmap, so the reopened card's thumbnail is the picked
        // picture.
        assertEquals(40, card.getThumbnailBitmap().getWidth());
    }

    @Test
    public void replyPageMakesAReplyToAStatusWithItsImage() throws Exception {
        Story story = newStory(42);
        ActivityController<MessagesCreatorActivity> controller = open(story);
        MessagesCreatorActivity activity = controller.get();
        ReplyStoryFragment page = (ReplyStoryFragment) openPage(activity, R.id.reply_status);
        ((EditText) page.requireView().findViewById(R.id.status_content_edit_text)).setText("At the beach");
        ((EditText) page.requireView().findViewById(R.id.reply_content_edit_text)).setText("Nice!");
        pickPicture(activity, page, R.id.image_view);
        // The same wait as on the contact page, here on the image held by the page's view model.
        waitFor(() -> page.replyStoryViewModel.image.getValue() != null);
        page.requireView().findViewById(R.id.done_button).performClick();
        waitFor(() -> activity.getMessagesViewModel().messages.size() == 1);

        Message reply = reopen(controller, story, 1).messages.get(0);
        assertTrue(reply.isExternal);
        // The reply is the row's body (path); the status text is the quoted status (mediaName).
        assertEquals("Nice!", reply.path);
        assertEquals("At the beach", reply.mediaName);
        assertEquals(40, reply.getExternalBitmap().getWidth());
    }
}
