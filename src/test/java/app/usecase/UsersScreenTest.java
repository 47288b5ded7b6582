/*
 * Checks the screen that lists users outside a chat and lets them join it. openScreen seeds chat 5
 * with users 0 and 1 plus two other users, 2 and 3, then starts the screen and waits for its two
 * rows. The tests check both rows, delete one by swipe, or reach the screen through the creator's
 * user dialog. The last case checks that the creator's chat becomes a group on return.
 */
package app.usecase;

import static app.testing.Waits.run;
import static app.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.messages_creator.MessagesCreatorActivity;
import com.ixlefen.iwhats.screens.users.UsersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.List;

import app.dao2.FakeEntityDao;
import app.dao2.FakeEntityUserDao;
import app.model.Message;
import app.model.Story;
import app.model.User;
import hb.MessagesCreatorFragment;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** The all-users screen, opened as the user dialog's "all users" button opens it. */
@RunWith(RobolectricTestRunner.class)
public class UsersScreenTest {
    /**
     * The DAOs are taken from Koin when each test instance is made; every test uses chat 5.
     */
    private final FakeEntityDao chats = KoinJavaComponent.get(FakeEntityDao.class);
    private final FakeEntityUserDao users = KoinJavaComponent.get(FakeEntityUserDao.class);
    private final Story story = new Story(5, new Date());


    /** A chat of "you" and User A, and two users made in other chats. */
    private RecyclerView openScreen() throws InterruptedException {
        run(c -> chats.linkStory(story, c));
        // Users 0 and 1 are linked to the chat, while users 2 and 3 go only into the user table.
        run(c -> chats.linkStoryUser(new User(0, "#112233", true, "", null, false, null, false), story, c));
        run(c -> chats.linkStoryUser(new User(1, "#445566", false, "User A", null, false, null, false), story, c));
        run(c -> users.insertUsers(new User(2, "#778899", false, "User Two", null, false, null, false), c));
        run(c -> users.insertUsers(new User(3, "#AABBCC", false, "User Three", null, false, null, false), c));
        Intent intent = new Intent().putExtra("STORY_ID_KEY", story.id);
        ActivityController<UsersActivity> controller = Robolectric.buildActivity(UsersActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        // Only users 2 and 3 are outside the chat, so two rows are listed. Both the adapter count
        // and the laid-out children are awaited, so getChildAt finds rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        return list;
    }

    @Test
    public void checkedUsersJoinTheChatWhichBecomesAGroup() throws Exception {
        RecyclerView list = openScreen();
        // The list's context is the activity itself.
        UsersActivity activity = (UsersActivity) list.getContext();
        list.getChildAt(0).findViewById(R.id.checkbox).performClick();
        list.getChildAt(1).findViewById(R.id.checkbox).performClick();
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.checkbox)).isChecked());
        activity.findViewById(R.id.done_button).performClick();
        // Done finishes the activity, which the test waits for before reading the DAO.
        waitFor(activity::isFinishing);
        // The stored chat is read again to see the saved group flag.
        Story saved = (Story) run(c -> chats.getStoryById(story.id, c));
        assertTrue(saved.isGroup);
        List<?> chatsOfUserThree = (List<?>) run(c -> chats.getUserById(3, c));
        // User 3's first result from the chats DAO must hold exactly one page once they join chat
        // 5.
        assertEquals(1, ((app.response.PageResponse) chatsOfUserThree.get(0)).pages.size());
    }

    @Test
    public void swipedUserIsDeletedWithTheirMessages() throws Exception {
        RecyclerView list = openScreen();
        // User Two also writes in another chat.
        Story other = new Story(6, new Date());
        // Chat 6 gets User Two as a member, and the message below is inserted straight into the
        // DAO.
        run(c -> chats.linkStory(other, c));
        run(c -> chats.linkStoryUser((User) run(c2 -> users.getUserById(2, c2)), other, c));
        Message message = new Message(40, 0);
        message.direction = 2;
        message.mediaType = other.id;
        message.path = "from User Two";
        run(c -> chats.insertMessageDirect(message, c));
        UserListFragment fragment = (UserListFragment) ((UsersActivity) list.getContext()).getSupportFragmentManager().getFragments().get(0);
        // User Two's index in the view model's list is used as the adapter position of the swiped
        // row.
        int position = fragment.getViewModel().users.indexOf(run(c -> users.getUserById(2, c)));
        // Back on the question keeps the user and gives the row back, as Cancel does.
        fragment.swipeCallback.onItemSwiped(list.findViewHolderForAdapterPosition(position));
        ((AlertDialog) ShadowDialog.getLatestDialog()).cancel();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(fragment.swipeCallback.dismissed);
        // The second swipe asks the question again, and this time it is confirmed.
        fragment.swipeCallback.onItemSwiped(list.findViewHolderForAdapterPosition(position));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The user is gone from the user DAO.
        waitFor(() -> run(c -> users.getUserById(2, c)) == null);
        // User Two's message in chat 6 is deleted too, not only their row on this screen.
        assertEquals(0, ((List<?>) run(c -> chats.getStoryMessages(other.id, 2, c))).size());
        // One row, User Three, stays on the screen.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }
    @Test
    public void usersAddedFromTheCreatorMakeTheCreatorsChatAGroup() throws Exception {
        // Only the chat and users 2 and 3 are stored; the creator's own first run adds the two
        // members the strip waits for.
        run(c -> chats.linkStory(story, c));
        run(c -> users.insertUsers(new User(2, "#778899", false, "User Two", null, false, null, false), c));
        run(c -> users.insertUsers(new User(3, "#AABBCC", false, "User Three", null, false, null, false), c));
        ActivityController<MessagesCreatorActivity> creator = Robolectric.buildActivity(MessagesCreatorActivity.class,
                new Intent().putExtra("STORY_ID_KEY", story.id).putExtra("STORY_KEY", story)).setup();
        MessagesCreatorFragment fragment = (MessagesCreatorFragment) creator.get().getSupportFragmentManager().findFragmentById(R.id.creator_container);
        waitFor(() -> fragment.getUsersRecyclerView().getChildCount() == 2);
        fragment.binding.addUserButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.all_user_button).performClick();
        // Pausing the creator matches what happens when the users screen covers it.
        creator.pause();

        // Robolectric only records the start, so the users screen is built by hand from the
        // recorded intent.
        Intent intent = shadowOf(creator.get()).getNextStartedActivity();
        UsersActivity activity = Robolectric.buildActivity(UsersActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Users 2 and 3 are the two rows.
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.checkbox).performClick();
        list.getChildAt(1).findViewById(R.id.checkbox).performClick();
        activity.findViewById(R.id.done_button).performClick();
        waitFor(activity::isFinishing);
        // After the resume, the strip is expected to list you, User A, User Two and User Three,
        // four rows in all.
        creator.resume();
        waitFor(() -> fragment.getUsersRecyclerView().getChildCount() == 4);

        // The creator saves its copy of the chat with every user it saves: that copy must be the group.
        waitFor(() -> creator.get().getMessagesViewModel().storyUser.isGroup);
    }
}
