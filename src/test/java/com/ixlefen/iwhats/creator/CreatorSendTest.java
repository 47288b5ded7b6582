/*
 * Drives the chat creator through its send paths: a tap sending as the chosen user, and a
 * long-press list that picks another sender or a system entry. It also covers a sticker from the
 * Giphy dialog and the emoji button. Each test opens a fresh story with its own id, 1 to 4, and
 * waits on the StoryViewModel's message list, because saves finish after the tap returns. The
 * first test then closes the database and reruns the application's onCreate, and reaches the chat
 * again from the chats tab to show that the message was stored.
 */
package com.ixlefen.iwhats.creator;

import static com.ixlefen.iwhats.creator.CreatorTestSupport.newStory;
import static com.ixlefen.iwhats.creator.CreatorTestSupport.open;
import static com.ixlefen.iwhats.creator.CreatorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.koin.java.KoinJavaComponent.get;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Insets;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.ListView;

import com.giphy.sdk.ui.views.GiphyDialogFragment;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.db.database.IWDatabase;
import com.ixlefen.iwhats.screens.main.MainActivity;
import com.ixlefen.iwhats.screens.messages_creator.MessagesCreatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.messages.StoryViewModel;
import app.model.Message;
import app.stories.StoryViewHolder;
import hb.MessagesCreatorFragment;

/** The creator's send jobs, from the screen the chats tab opens. */
@RunWith(RobolectricTestRunner.class)
public class CreatorSendTest {

    /**
     * Returns the fragment in R.id.creator_container; the cast fails at once if the activity shows
     * something else there.
     */
    private static MessagesCreatorFragment creator(MessagesCreatorActivity activity) {
        return (MessagesCreatorFragment) activity.getSupportFragmentManager().findFragmentById(com.ixlefen.iwhats.R.id.creator_container);
    }

    @Test
    public void textIsSentAsTheSelectedUserAndListed() throws Exception {
        MessagesCreatorActivity activity = open(newStory(1)).get();
        MessagesCreatorFragment fragment = creator(activity);
        StoryViewModel viewModel = activity.getMessagesViewModel();

        // Index 1 is the user whose id the message's direction must carry, as the assertion below
        // checks.
        fragment.selectUser(1);
        fragment.getEditText().setText("Hello there");
        fragment.binding.sendButton.performClick();
        waitFor(() -> viewModel.messages.size() == 1);

        Message message = viewModel.messages.get(0);
        // The message text is kept in the path field.
        assertEquals("Hello there", message.path);
        assertEquals(viewModel.users.get(1).id, message.direction);
        // A message sent as the user at index 1 counts as incoming, so isOutgoing is false.
        assertFalse(message.isOutgoing());
        // The list adapter must show the new message as well as the view model holding it.
        assertEquals(1, fragment.getRecyclerView().getAdapter().getItemCount());

        // The app starts again: the chats tab lists the chat, and its row reopens it with the message.
        ((IWDatabase) get(IWDatabase.class)).close();
        // The database held by Koin is closed and the application's onCreate runs again to imitate
        // a restart, so the chat and message below come back from storage and not from the open
        // screen.
        RuntimeEnvironment.getApplication().onCreate();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView chats = main.findViewById(R.id.recycler_view);
        // Rows bind after the list fills, so the wait checks both that a row exists and that the
        // first row belongs to story 1.
        waitFor(() -> chats.getChildCount() > 0 && ((StoryViewHolder) chats.findViewHolderForAdapterPosition(0)).getStory().id == 1);
        ((StoryViewHolder) chats.findViewHolderForAdapterPosition(0)).binding.clickableView.performClick();
        // The row's click only records the intent; building MessagesCreatorActivity from that same
        // intent reopens the chat as the tab would.
        Intent reopen = shadowOf(main).getNextStartedActivity();
        MessagesCreatorActivity again = Robolectric.buildActivity(MessagesCreatorActivity.class, reopen).setup().get();
        waitFor(() -> again.getMessagesViewModel().messages.size() == 1);
        assertEquals("Hello there", again.getMessagesViewModel().messages.get(0).path);
    }

    @Test
    public void longPressSendsAsAnotherUserOrAsASystemMessage() throws Exception {
        MessagesCreatorActivity activity = open(newStory(2)).get();
        MessagesCreatorFragment fragment = creator(activity);
        StoryViewModel viewModel = activity.getMessagesViewModel();

        fragment.getEditText().setText("From user A");
        // A long press opens a list dialog of senders instead of sending at once.
        fragment.binding.sendButton.performLongClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1 picks the user at index 1, which the direction check at the end confirms.
        choices.performItemClick(null, 1, 1);
        waitFor(() -> viewModel.messages.size() == 1);

        fragment.getEditText().setText("Chat created");
        fragment.binding.sendButton.performLongClick();
        // getLatestDialog returns the newest dialog, so the list is read again after the second
        // long press.
        choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The entry just after the last user, at position users.size(), is the system entry; with
        // two users that is position 2.
        choices.performItemClick(null, viewModel.users.size(), viewModel.users.size());
        waitFor(() -> viewModel.messages.size() == 2);

        assertEquals(viewModel.users.get(1).id, viewModel.messages.get(0).direction);
        // The system entry is expected to carry isSaved, unlike the user message before it.
        assertTrue(viewModel.messages.get(1).isSaved);
        assertEquals("Chat created", viewModel.messages.get(1).path);
    }

    @Test
    public void stickerFromThePickerIsSent() throws Exception {
        MessagesCreatorActivity activity = open(newStory(3)).get();
        MessagesCreatorFragment fragment = creator(activity);
        StoryViewModel viewModel = activity.getMessagesViewModel();

        fragment.binding.stickerButton.performClick();
        // The picker appears after the click, under the tag GiphyDialogFragment, so the test waits
        // for it before looking it up.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("GiphyDialogFragment") != null);
        GiphyDialogFragment picker = (GiphyDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("GiphyDialogFragment");
        // The grid is the first child of the dialog's content view, and child 1 is its second
        // entry.
        ViewGroup grid = (ViewGroup) ((ViewGroup) picker.getDialog().findViewById(android.R.id.content)).getChildAt(0);
        grid.getChildAt(1).performClick();
        waitFor(() -> viewModel.messages.size() == 1);

        Message sticker = viewModel.messages.get(0);
        // The second entry is expected to give media URL "2", and the sticker must have a local
        // file.
        assertEquals("2", sticker.mediaUrl);
        assertTrue(sticker.hasLocalFile());
    }

    @Test
    public void emojiButtonOpensTheEmojiKeyboard() throws Exception {
        MessagesCreatorActivity activity = open(newStory(4)).get();
        MessagesCreatorFragment fragment = creator(activity);

        fragment.getEmojiButton().performClick();
        // The emoji keyboard opens in place of the soft keyboard once that reports its height
        // through the window insets.
        activity.getWindow().getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(0, 0, 0, 800)).build());
        // The button shows as selected only after the inset change has been handled, so the test
        // waits instead of asserting straight away.
        waitFor(() -> fragment.getEmojiButton().isSelected());
    }
}
