package com.ixlefen.iwhats.creator;

import static com.ixlefen.iwhats.creator.CreatorTestSupport.newStory;
import static com.ixlefen.iwhats.creator.CreatorTestSupport.open;
import static com.ixlefen.iwhats.creator.CreatorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;


import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.messages_creator.MessagesCreatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.messages.StoryViewModel;
import app.sync.CallbackDispatcher;
import hb.MessagesCreatorFragment;

/** A message's long-press menu: its items change the message through the view model. */
@RunWith(RobolectricTestRunner.class)
public class CreatorMessageActionsTest {

    private static MessagesCreatorFragment send(MessagesCreatorActivity activity, String... texts) {
        MessagesCreatorFragment fragment = (MessagesCreatorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.creator_container);
        StoryViewModel viewModel = activity.getMessagesViewModel();
        for (String text : texts) {
            int count = viewModel.messages.size();
            fragment.getEditText().setText(text);
            fragment.binding.sendButton.performClick();
            waitFor(() -> viewModel.messages.size() == count + 1);
        }
        return fragment;
    }

    /** Taps the row at position and chooses itemId in the menu it opens. */
    private static void choose(MessagesCreatorFragment fragment, int position, int itemId) {
        RecyclerView list = fragment.getRecyclerView();
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        ((app.holders.MessageBubbleHolder) holder).getClickableView().performClick();
        PopupMenu popup = new PopupMenu(fragment.requireContext(), holder.itemView);
        popup.inflate(R.menu.edit_message_options);
        new CallbackDispatcher(fragment, holder, popup, 7).onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    @Test
    public void swapDeleteAndMoveChangeTheList() throws Exception {
        MessagesCreatorActivity activity = open(newStory(8)).get();
        MessagesCreatorFragment fragment = send(activity, "first", "second", "third");
        StoryViewModel viewModel = activity.getMessagesViewModel();
        int me = viewModel.messages.get(0).direction;

        choose(fragment, 0, R.id.swap_item);
        waitFor(() -> viewModel.messages.get(0).direction != me);

        choose(fragment, 1, R.id.delete_item);
        waitFor(() -> viewModel.messages.size() == 2);
        assertEquals("third", viewModel.messages.get(1).path);

        fragment.onViewClick(fragment.getRecyclerView().findViewHolderForAdapterPosition(1).itemView,
                com.ixlefen.iwhats.models.MessageModifier.MOVE_UP);
        fragment.binding.doneButton.performClick();
        waitFor(() -> "third".equals(viewModel.messages.get(0).path));
    }
}
