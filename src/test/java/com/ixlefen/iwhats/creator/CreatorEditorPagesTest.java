package com.ixlefen.iwhats.creator;

import static com.ixlefen.iwhats.creator.CreatorTestSupport.newStory;
import static com.ixlefen.iwhats.creator.CreatorTestSupport.open;
import static com.ixlefen.iwhats.creator.CreatorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.messages_creator.MessagesCreatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
        MessagesCreatorFragment fragment = (MessagesCreatorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.creator_container);
        PopupMenu items = new PopupMenu(activity, fragment.binding.fab);
        items.inflate(R.menu.more_items);
        new MenuItemListener(fragment, 2).onMenuItemClick(items.getMenu().findItem(itemId));
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The chat's view model once the creator is opened again, its list showing count rows. */
    private static StoryViewModel reopen(ActivityController<MessagesCreatorActivity> controller, Story story, int count) {
        controller.pause().stop().destroy();
        MessagesCreatorActivity activity = open(story).get();
        MessagesCreatorFragment fragment = (MessagesCreatorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.creator_container);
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
        assertEquals("Duration (0:42)", ((TextView) page.requireView().findViewById(R.id.duration_text_view)).getText().toString());
        assertEquals("Size (12 KB)", ((TextView) page.requireView().findViewById(R.id.file_size_text_view)).getText().toString());
        page.requireView().findViewById(R.id.done_button).performClick();
        waitFor(() -> activity.getMessagesViewModel().messages.size() == 1);

        Message note = reopen(controller, story, 1).messages.get(0);
        assertTrue(note.isHidden);
        assertEquals("42", note.path);
        assertEquals("12", note.externalDir);
    }
}
