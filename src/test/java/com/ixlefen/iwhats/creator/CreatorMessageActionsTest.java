/*
 * Exercises a message's long-press menu on three texts sent through the edit box and send button,
 * and checks each change in the list and again after restart. start sets the fragment and
 * viewModel fields that every helper reads, so both are replaced whenever restart runs. restart
 * waits until the view model's coroutines are done, closes the database, reruns the application's
 * onCreate and reopens the same story. Rows are compared by the joined text of their TextViews.
 * Popup menus are reached through the window manager's list of root views.
 */
package com.ixlefen.iwhats.creator;

import static com.ixlefen.iwhats.creator.CreatorTestSupport.newStory;
import static com.ixlefen.iwhats.creator.CreatorTestSupport.open;
import static com.ixlefen.iwhats.creator.CreatorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.koin.java.KoinJavaComponent.get;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.db.database.IWDatabase;
import com.ixlefen.iwhats.models.MessageStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.Predicate;

import app.holders.MessageBubbleHolder;
import app.messages.StoryViewModel;
import app.model.Story;
import dates.DateUtils;
import hb.MessagesCreatorFragment;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.JobKt;

/**
 * A message's long-press menu, in a chat with two users and three messages: each action shows in
 * the list and stays after the app starts again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CreatorMessageActionsTest {
    /**
     * The story is kept so that restart reopens the same chat, while fragment and viewModel are
     * replaced on each start.
     */
    private Story story;
    private MessagesCreatorFragment fragment;
    private StoryViewModel viewModel;

    @Before
    public void chatWithThreeMessages() throws Exception {
        story = newStory(8);
        start();
        send("first");
        send("second");
        send("third");
    }

    private void start() {
        fragment = (MessagesCreatorFragment) open(story).get().getSupportFragmentManager().findFragmentById(R.id.creator_container);
        viewModel = fragment.getViewModel();
    }

    private void send(String text) {
        // Counting before the tap lets the wait look for exactly one new message: with 3 messages
        // it waits for 4.
        int count = viewModel.messages.size();
        fragment.getEditText().setText(text);
        fragment.binding.sendButton.performClick();
        waitFor(() -> viewModel.messages.size() == count + 1);
    }

    /** The chat's jobs finish, the app starts again on the same database and opens the chat. */
    private void restart(int count) {
        // The Job of the view model's scope has a child for each running coroutine; waiting until
        // it has none lets pending work finish before the database is closed on the next line.
        waitFor(() -> !SequencesKt.any(JobKt.getJob(ViewModelKt.getViewModelScope(viewModel).getCoroutineContext()).getChildren()));
        ((IWDatabase) get(IWDatabase.class)).close();
        // Rerunning the application's onCreate repeats its startup on the same database files, and
        // start() then opens a new creator on the kept story.
        RuntimeEnvironment.getApplication().onCreate();
        start();
        // For count 0 there is no last row, so only the size is checked; otherwise row(count - 1)
        // must be laid out, so restart(3) waits until row 2 is bound.
        waitFor(() -> viewModel.messages.size() == count && (count == 0 || row(count - 1) != null));
    }

    /** Every text the row at position shows, or null while it is not laid out. */
    private String row(int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // row passes that on as null.
        RecyclerView.ViewHolder holder = fragment.getRecyclerView().findViewHolderForAdapterPosition(position);
        return holder == null ? null : texts(holder.itemView);
    }

    private int viewType(int position) {
        return fragment.getRecyclerView().findViewHolderForAdapterPosition(position).getItemViewType();
    }

    private static String texts(View view) {
        // Each TextView adds its text followed by '|', so a row showing first and then a time t
        // reads "first|t|"; contains checks therefore match anywhere in the row.
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        // The loop condition tests instanceof, so a plain View that is not a TextView adds nothing
        // and ends the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    private static View find(View view, Predicate<View> match) {
        // Depth-first search with the parent checked before its children, returning the first
        // match or null.
        if (match.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    /** The window the app opened last (a popup menu or window). */
    private static View lastWindow() throws Exception {
        // WindowManagerGlobal is a hidden platform class, reached by reflection; the test takes
        // the last entry of its mViews list to be the window opened most recently.
        Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        List<View> roots = ReflectionHelpers.getField(windows, "mViews");
        return roots.get(roots.size() - 1);
    }

    /** Taps the row at position, which opens its menu, and chooses itemId there. */
    private void choose(int position, int itemId) throws Exception {
        waitFor(() -> row(position) != null);
        ((MessageBubbleHolder) fragment.getRecyclerView().findViewHolderForAdapterPosition(position)).getClickableView().performClick();
        tapMenuItem(itemId);
    }

    /** The position of itemId in the popup menu shown last, or -1. */
    private static int menuPosition(ListView menu, int itemId) {
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == itemId) return i;
        }
        return -1;
    }

    /** Chooses itemId in the popup menu shown last. */
    private static void tapMenuItem(int itemId) throws Exception {
        // The popup's items sit in the first ListView of the newest window, and they are found by
        // id, so menu order does not matter.
        ListView menu = (ListView) find(lastWindow(), ListView.class::isInstance);
        int position = menuPosition(menu, itemId);
        assertTrue("menu item not shown", position >= 0);
        // The view is passed as null, and the id argument repeats the position.
        menu.performItemClick(null, position, position);
        waitFor(() -> true);
    }

    private static void pickTime(int hour, int minute) {
        // The time dialog is the latest dialog the shadow recorded; updateTime and then the
        // positive button set and confirm a time.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void reactAndRemoveTheReaction() throws Exception {
        choose(0, R.id.reaction);
        RecyclerView emoji = (RecyclerView) find(lastWindow(), RecyclerView.class::isInstance);
        emoji.measure(0, 0);
        // The emoji popup's list is measured and laid out by hand at 600 x 100 so that its
        // children exist, and child 1 is then the second emoji.
        emoji.layout(0, 0, 600, 100);
        find(emoji.getChildAt(1), TextView.class::isInstance).performClick();
        waitFor(() -> row(0).contains("\u2764"));
        restart(3);
        assertTrue(row(0).contains("\u2764"));

        choose(0, R.id.remove_reaction);
        waitFor(() -> !row(0).contains("\u2764"));
        restart(3);
        // After the removal and a restart, the stored message's caption is null.
        assertNull(viewModel.messages.get(0).caption);
    }

    @Test
    public void editSwapDeleteAndCopy() throws Exception {
        // The view type from before the swap is kept, because the swap must change it.
        int side = viewType(0);
        choose(0, R.id.swap_item);
        // The row is bound again from the database (which also ends the selection).
        waitFor(() -> viewType(0) != side && viewModel.selectedIndex == null);

        choose(1, R.id.edit_item);
        // Edit loads the message's text into the edit box; sending then changes row 1 in place,
        // since the restart below still finds three messages.
        waitFor(() -> "second".contentEquals(fragment.getEditText().getText()));
        fragment.getEditText().setText("second, edited");
        fragment.binding.sendButton.performClick();
        waitFor(() -> row(1).contains("second, edited"));

        choose(2, R.id.copy_item);
        ClipboardManager clipboard = (ClipboardManager) fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts row 2's plain text on the system clipboard.
        assertEquals("third", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        restart(3);
        assertTrue(viewType(0) != side);
        assertTrue(row(1).contains("second, edited"));
        choose(2, R.id.delete_item);
        // The deletion is first seen in the adapter count, and restart(2) then confirms that two
        // messages are stored.
        waitFor(() -> fragment.getRecyclerView().getAdapter().getItemCount() == 2);
        restart(2);
    }

    @Test
    public void separatorIsAddedEditedAndDeleted() throws Exception {
        choose(1, R.id.add_time_separator);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The edit-time button opens the time picker over the separator dialog, and 15:30 is
        // chosen before add.
        dialog.findViewById(R.id.edit_time_button).performClick();
        pickTime(15, 30);
        dialog.findViewById(R.id.add_button).performClick();
        // A separator dated today shows the today string among row 1's texts.
        waitFor(() -> row(1).contains(fragment.getString(R.string.today)));
        restart(3);
        waitFor(() -> row(1).contains(fragment.getString(R.string.today)));
        assertEquals("15:30", DateUtils.format(viewModel.messages.get(1).separator.date, "HH:mm"));

        choose(1, R.id.add_time_separator);
        dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.yesterday_radio_button)).setChecked(true);
        dialog.findViewById(R.id.add_button).performClick();
        waitFor(() -> row(1).contains(fragment.getString(R.string.yesterday)));
        restart(3);
        waitFor(() -> row(1).contains(fragment.getString(R.string.yesterday)));
        // Choosing yesterday changes the day shown, while the stored time stays 15:30.
        assertEquals("15:30", DateUtils.format(viewModel.messages.get(1).separator.date, "HH:mm"));

        choose(1, R.id.add_time_separator);
        // Delete in the same dialog removes only the separator; the message stays, so the restart
        // still finds three.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_button).performClick();
        waitFor(() -> !row(1).contains(fragment.getString(R.string.yesterday)));
        restart(3);
        assertNull(viewModel.messages.get(1).separator);
    }

    @Test
    public void statusAndTime() throws Exception {
        choose(0, R.id.status);
        // The status entry opens a second popup, and tapMenuItem picks from that newer window.
        tapMenuItem(R.id.delivered);
        choose(1, R.id.status);
        tapMenuItem(R.id.custom);
        // The custom status asks for text in an AlertDialog; the asserts after restart show that
        // the text is stored in quotedText.
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(input.getWindow().getDecorView(), EditText.class::isInstance)).setText("Read by all");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        choose(2, R.id.time);
        pickTime(15, 30);
        // The time picked for message 2 shows in its row as 15:30.
        waitFor(() -> row(2).contains("15:30"));
        restart(3);
        assertEquals(MessageStatus.DELIVERY, viewModel.messages.get(0).getStatus());
        assertEquals(MessageStatus.CUSTOM, viewModel.messages.get(1).getStatus());
        assertEquals("Read by all", viewModel.messages.get(1).quotedText);
        assertTrue(row(2).contains("15:30"));
    }

    @Test
    public void replyCaptionAndDeletedMark() throws Exception {
        choose(0, R.id.reply);
        // The reply bar quotes the message's body.
        assertEquals("first", fragment.getReplySubtitleTextView().getText().toString());
        send("a reply");
        // The reply becomes the fourth row, at position 3, and shows the quoted "first".
        waitFor(() -> row(3).contains("first"));
        choose(1, R.id.reply);
        // Reply on row 1 followed by edit on row 3 and a send with the text unchanged makes row 3
        // quote "second" instead.
        choose(3, R.id.edit_item);
        fragment.binding.sendButton.performClick();
        waitFor(() -> row(3).contains("second"));
        // mask_as_deleted keeps the row but shows the deleted text in it.
        choose(2, R.id.mask_as_deleted);
        waitFor(() -> row(2).contains(fragment.getString(R.string.whatsapp_mask_as_deleted)));

        File file = new File(fragment.requireContext().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The photo reaches the edit box as received clipboard content, which adds it as a fifth
        // message.
        ClipData clip = new ClipData("photo", new String[]{"image/png"}, new ClipData.Item(Uri.fromFile(file)));
        ViewCompat.performReceiveContent(fragment.getEditText(), new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_CLIPBOARD).build());
        waitFor(() -> viewModel.messages.size() == 5);
        // The caption is typed and sent, and it attaches to row 4 instead of adding a row.
        choose(4, R.id.add_photo_caption);
        fragment.getEditText().setText("a caption");
        fragment.binding.sendButton.performClick();
        waitFor(() -> row(4).contains("a caption"));
        restart(5);
        assertTrue(row(3).contains("second"));
        assertTrue(row(2).contains(fragment.getString(R.string.whatsapp_mask_as_deleted)));
        // The deleted row keeps its own time.
        assertTrue(row(2).contains(DateUtils.format(viewModel.messages.get(2).getDate(), "HH:mm")));

        // Deleting the reply clears quotedMessageId, and deleting the caption clears externalDir,
        // as both are read back after the restart.
        choose(3, R.id.delete_reply);
        waitFor(() -> !row(3).contains("second"));
        choose(4, R.id.delete_photo_caption);
        restart(5);
        assertNull(viewModel.messages.get(3).quotedMessageId);
        assertNull(viewModel.messages.get(4).externalDir);
    }

    @Test
    public void colourOfAMessage() throws Exception {
        choose(0, R.id.color);
        tapMenuItem(R.id.text_color);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Predicate<View> firstText = view -> view instanceof TextView && ((TextView) view).getText().toString().startsWith("first");
        // The colour dialog is confirmed unchanged, and the TextView starting with "first" must
        // then report exactly 0xFF2196F3, both before and after the restart.
        waitFor(() -> ((TextView) find(fragment.getRecyclerView().getChildAt(0), firstText)).getCurrentTextColor() == 0xFF2196F3);
        restart(3);
        waitFor(() -> ((TextView) find(fragment.getRecyclerView().getChildAt(0), firstText)).getCurrentTextColor() == 0xFF2196F3);

        // A received message has no checkmark colour.
        choose(1, R.id.swap_item);
        // The swap is complete once selectedIndex is null again, so the next menu opens on the
        // rebound row.
        waitFor(() -> viewModel.selectedIndex == null);
        choose(1, R.id.color);
        ListView colours = (ListView) find(lastWindow(), ListView.class::isInstance);
        assertTrue(menuPosition(colours, R.id.text_color) >= 0);
        // The colour popup of the swapped row offers text colour but has no checkmark-colour
        // entry.
        assertEquals(-1, menuPosition(colours, R.id.checkmark_color));
    }

    /** A held row dragged over its neighbour moves (ItemTouchHelper's callback, as a drag step calls it). */
    @Test
    public void dragMovesUpAndDown() throws Exception {
        RecyclerView list = fragment.getRecyclerView();
        // The list's first item decoration is taken as the ItemTouchHelper, and its private
        // mCallback is called directly instead of simulating touch drags.
        ItemTouchHelper.Callback drag = ReflectionHelpers.getField(list.getItemDecorationAt(0), "mCallback");
        // Moving row 2 onto row 1 gives first, third, second; moving row 0 onto row 1 then gives
        // third, first, second.
        drag.onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(1));
        waitFor(() -> row(1).contains("third"));
        drag.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        waitFor(() -> row(1).contains("first"));
        // Done is tapped before the restart, and the new order must still hold afterwards.
        fragment.binding.doneButton.performClick();
        restart(3);
        assertTrue(row(0).contains("third") && row(1).contains("first") && row(2).contains("second"));
    }

    /** The creator's menu clears the chat, which stays empty after a restart and takes new messages. */
    @Test
    public void clearChatFromTheMenu() throws Exception {
        // onOptionsItemSelected must report clear_chat as handled, and the confirmation dialog's
        // positive button then clears the chat.
        assertTrue(fragment.requireActivity().onOptionsItemSelected(new RoboMenuItem(R.id.clear_chat)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> fragment.getRecyclerView().getAdapter().getItemCount() == 0);
        restart(0);
        send("after clearing");
        // The send's own wait passes at one message, and the adapter must also show exactly one.
        assertEquals(1, fragment.getRecyclerView().getAdapter().getItemCount());
    }
}
