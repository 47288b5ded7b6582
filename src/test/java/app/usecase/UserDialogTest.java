/*
 * Exercises the creator's user dialog against the Koin fake DAOs. open stores a chat, starts the
 * creator, and waits until its view model holds the two seeded users. One test renames User A by
 * long press and checks that "you" offers no delete. One makes a user with an avatar and colour
 * and sends a message as them. One deletes User A together with that user's message.
 * pickerGuardOff resets the image picker's static click time so its taps are not ignored.
 */
package app.usecase;

import static app.testing.Waits.run;
import static app.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.messages_creator.MessagesCreatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Date;

import app.colorpicker.ColorPickerDialog;
import app.dao2.FakeEntityDao;
import app.dao2.FakeEntityUserDao;
import app.messages.StoryViewModel;
import app.model.Story;
import app.model.User;
import colordialog.ColorPicker;
import com.luck.picture.lib.utils.DoubleUtils;
import hb.MessagesCreatorFragment;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** The user dialog of the creator's sender strip: a new user from the strip; long press a user, edit or delete. */
@RunWith(RobolectricTestRunner.class)
public class UserDialogTest {

    /** A new chat (the first run adds "you" and User A) opened in the creator. */
    private static MessagesCreatorActivity open(int storyId) throws InterruptedException {
        Story story = new Story(storyId, new Date());
        FakeEntityDao chats = KoinJavaComponent.get(FakeEntityDao.class);
        // run blocks until the chat link is stored, so it exists before the activity starts.
        run(c -> chats.linkStory(story, c));
        // The creator gets both the chat's id and the chat itself as extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessagesCreatorActivity.class)
                .putExtra("STORY_ID_KEY", story.id).putExtra("STORY_KEY", story);
        MessagesCreatorActivity activity = Robolectric.buildActivity(MessagesCreatorActivity.class, intent).setup().get();
        // "you" and User A are added in the background, so the activity is returned only once both
        // are in the view model.
        waitFor(() -> activity.getMessagesViewModel().users.size() >= 2);
        return activity;
    }

    /** The picker ignores a tap within 600 ms of the last one, kept in a static across tests. */
    private static void pickerGuardOff() throws ReflectiveOperationException {
        Field lastClickTime = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        // Long.MIN_VALUE / 2 is about -4.6e18, so the current time in milliseconds minus it stays
        // below Long.MAX_VALUE (about 9.2e18); subtracting Long.MIN_VALUE itself would overflow.
        lastClickTime.setLong(null, Long.MIN_VALUE / 2);
    }

    @Test
    public void longPressedUserIsRenamedAndYouCannotBeDeleted() throws Exception {
        MessagesCreatorActivity activity = open(30);
        // Row 0 of the sender strip is "you" and row 1 is User A.
        RecyclerView strip = ((MessagesCreatorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.creator_container)).getUsersRecyclerView();
        waitFor(() -> strip.getChildCount() >= 2);

        // Long-pressing User A's row opens the user dialog for that user.
        strip.getChildAt(1).performLongClick();
        ColorPickerDialog dialog = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        dialog.usernameEditText.setText("User Two");
        dialog.findViewById(R.id.create_button).performClick();
        FakeEntityUserDao users = KoinJavaComponent.get(FakeEntityUserDao.class);
        // User A has id 1; the name is read back through the user DAO until the save lands.
        waitFor(() -> "User Two".equals(((User) run(c -> users.getUserById(1, c))).name));

        strip.getChildAt(0).performLongClick();
        ColorPickerDialog youDialog = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // The dialog for "you" hides its delete button.
        assertEquals(View.GONE, youDialog.findViewById(R.id.delete_button).getVisibility());
    }

    @Test
    public void newUserFromTheStripWithAvatarAndColourSendsUnderTheirName() throws Exception {
        MessagesCreatorActivity activity = open(31);
        MessagesCreatorFragment fragment = (MessagesCreatorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.creator_container);
        // Both read permissions are granted up front, so the picker can open whichever of the two
        // is checked.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        pickerGuardOff();
        // An edit of User A, left without saving, must not turn the next new user into an edit.
        RecyclerView strip = fragment.getUsersRecyclerView();
        waitFor(() -> strip.getChildCount() == 2);
        strip.getChildAt(1).performLongClick();
        ShadowDialog.getLatestDialog().dismiss();
        // The add button opens the same dialog for a new user.
        fragment.binding.addUserButton.performClick();
        ColorPickerDialog dialog = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        dialog.usernameEditText.setText("User Two");

        // The avatar from the picker, cropped to 512 x 512.
        File file = new File(activity.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 x 30 PNG; the quality argument has no effect on lossless PNG. The 512-pixel
            // size checked later does not come from this file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // edit_button launches the picker for a result, which the test answers itself below.
        dialog.findViewById(R.id.edit_button).performClick();
        ShadowActivity shadow = shadowOf(activity);
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        // The picker's request is taken off the queue and answered with RESULT_OK and the file's
        // Uri.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The guard is reset again, so the dialog's next tap is not ignored.
        pickerGuardOff();
        assertEquals(512, dialog.avatar.getWidth());

        // The colour from the colour picker.
        dialog.colorView.performClick();
        // Idling lets the colour picker's fragment transaction commit, so findFragmentByTag can
        // find it.
        shadowOf(Looper.getMainLooper()).idle();
        ColorPicker picker = (ColorPicker) activity.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        // Sliders 1 to 3 take 200, 30 and 60. These are the red, green and blue that the sender's
        // name colour must have at the end.
        picker.sliders[1].setProgress(200);
        picker.sliders[2].setProgress(30);
        picker.sliders[3].setProgress(60);
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle lets the chosen colour reach the dialog before it saves.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.create_button).performClick();

        // The new user joins the chat, which becomes a group, and is tapped as the sender.
        StoryViewModel viewModel = activity.getMessagesViewModel();
        // A third row appears once the new user is saved into the chat.
        waitFor(() -> strip.getChildCount() == 3);
        strip.getChildAt(2).performClick();
        assertEquals("User Two", viewModel.currentUser.name);
        // With a third member, the chat's user is marked as a group.
        assertTrue(viewModel.storyUser.isGroup);
        // The avatar is 512 high as well as 512 wide.
        assertEquals(512, viewModel.currentUser.getAvatarBitmap().getHeight());
        fragment.getEditText().setText("Hello");
        fragment.binding.sendButton.performClick();
        // The sent message is the chat's only row.
        waitFor(() -> fragment.getRecyclerView().getChildCount() == 1);
        TextView name = fragment.getRecyclerView().getChildAt(0).findViewById(R.id.name_text_view);
        assertEquals("User Two", name.getText().toString());
        // The sender's name shows in the colour set on the sliders.
        assertEquals(Color.rgb(200, 30, 60), name.getCurrentTextColor());
    }

    @Test
    public void deletedUserLeavesTheChatWithTheirMessages() throws Exception {
        MessagesCreatorActivity activity = open(32);
        MessagesCreatorFragment fragment = (MessagesCreatorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.creator_container);
        RecyclerView strip = fragment.getUsersRecyclerView();
        waitFor(() -> strip.getChildCount() == 2);
        // Tapping User A makes them the sender of the next message.
        strip.getChildAt(1).performClick();
        fragment.getEditText().setText("From User A");
        fragment.binding.sendButton.performClick();
        StoryViewModel viewModel = activity.getMessagesViewModel();
        // The message must be stored before the delete, so the test can see it go.
        waitFor(() -> viewModel.messages.size() == 1);

        strip.getChildAt(1).performLongClick();
        // The delete button asks in a second dialog, which the next line confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only "you" remains, and User A's message leaves with them.
        waitFor(() -> viewModel.users.size() == 1 && viewModel.messages.isEmpty());
    }
}
