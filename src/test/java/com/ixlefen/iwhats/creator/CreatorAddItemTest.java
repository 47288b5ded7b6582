/*
 * Checks three add-item menu entries that add a row straight to the chat without an editor page.
 * It opens a creator on a fresh story and inflates the same popup menus the creator's add button
 * uses, but never shows them; their items are handed to MenuItemListener directly. After each tap
 * it waits for the view model's list to grow by one. It then checks the three rows by their flags
 * and checks that the list shows three children.
 */
package com.ixlefen.iwhats.creator;

import static com.ixlefen.iwhats.creator.CreatorTestSupport.newStory;
import static com.ixlefen.iwhats.creator.CreatorTestSupport.open;
import static com.ixlefen.iwhats.creator.CreatorTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.PopupMenu;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.messages_creator.MessagesCreatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.messages.StoryViewModel;
import app.messages.MenuItemListener;
import app.model.Message;
import hb.MessagesCreatorFragment;

/** The add-item menu's items that need no editor page: missed call, encryption notice, unread separator. */
@RunWith(RobolectricTestRunner.class)
public class CreatorAddItemTest {

    @Test
    public void missedCallNoticeAndUnreadSeparatorAreAdded() throws Exception {
        MessagesCreatorActivity activity = open(newStory(10)).get();
        MessagesCreatorFragment fragment = (MessagesCreatorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.creator_container);
        StoryViewModel viewModel = activity.getMessagesViewModel();
        // Both menus are anchored to the add button only because PopupMenu's constructor needs an
        // anchor; they are never shown, and their items are only looked up by id.
        PopupMenu items = new PopupMenu(activity, fragment.binding.fab);
        items.inflate(R.menu.more_items);
        PopupMenu callTypes = new PopupMenu(activity, fragment.binding.fab);
        callTypes.inflate(R.menu.missed_call_type);

        // missed call: the item opens the call-type menu, whose "video" makes the call row
        new MenuItemListener(fragment, 2).onMenuItemClick(items.getMenu().findItem(R.id.missed_call));
        // The missed call takes two taps: the first entry leads to the call-type menu, and the row
        // appears only after the second listener gets the video item, so the wait follows both
        // taps.
        new MenuItemListener(fragment, 3).onMenuItemClick(callTypes.getMenu().findItem(R.id.video));
        waitFor(() -> viewModel.messages.size() == 1);

        new MenuItemListener(fragment, 2).onMenuItemClick(items.getMenu().findItem(R.id.encrypted_message));
        waitFor(() -> viewModel.messages.size() == 2);

        new MenuItemListener(fragment, 2).onMenuItemClick(items.getMenu().findItem(R.id.unread_separator));
        waitFor(() -> viewModel.messages.size() == 3);

        // Each flag is OR-ed over all rows, so the assert holds whatever order the rows are stored
        // in: the call row is found by isPinned && isFavorite, the notice by isTemporary() &&
        // isSaved, and the separator by isLocked.
        boolean call = false, notice = false, unread = false;
        for (Message m : viewModel.messages) {
            call |= m.isPinned && m.isFavorite;
            notice |= m.isTemporary() && m.isSaved;
            unread |= m.isLocked;
        }
        assertTrue(call && notice && unread);
        // The view model can hold three messages before the adapter has laid them out, hence a
        // separate wait on the list's child count.
        waitFor(() -> fragment.getRecyclerView().getChildCount() == 3);
    }
}
