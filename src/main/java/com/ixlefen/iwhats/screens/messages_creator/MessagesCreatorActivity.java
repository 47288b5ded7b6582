package com.ixlefen.iwhats.screens.messages_creator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.sticker.AboutStickerActivity;
import com.ixlefen.iwhats.screens.system_message.SystemMessageTutorialActivity;

import app.ads2.BaseAdActivity;
import app.cache2.ViewModelFactory;
import app.messages.StoryViewModel;
import app.messages.DialogClickListener;
import app.messages.ScreenFactory;
import app.messages.SheetStateCallback;
import app.model.Message;
import hb.MessagesCreatorFragment;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Host of the chat creator. Opened with the extras STORY_ID_KEY (int) and STORY_KEY (Story). The
 * creator fragment fills the screen; the editor pages open in R.id.container of the bottom sheet
 * and share the activity's view model.
 */
public final class MessagesCreatorActivity extends BaseAdActivity {
    public Fragment currentFragment;
    public BottomSheetBehavior<View> sheetBehavior;
    private MessagesCreatorFragment creatorFragment;
    private final Lazy viewModel$delegate =
            LazyKt.lazy(new ViewModelFactory(this, null, null, new ScreenFactory(this, 1), 6));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages_creator);
        getMessagesViewModel();
        sheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        sheetBehavior.addBottomSheetCallback((SheetStateCallback) new ScreenFactory(this, 0).invoke());
        if (savedInstanceState == null) {
            creatorFragment = new MessagesCreatorFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.creator_container, creatorFragment)
                    .commitNow();
        } else {
            creatorFragment = (MessagesCreatorFragment) getSupportFragmentManager().findFragmentById(R.id.creator_container);
        }
    }

    /** The chat's view model, shared by the creator fragment and the editor pages. */
    public StoryViewModel getMessagesViewModel() {
        return (StoryViewModel) viewModel$delegate.getValue();
    }

    /** The contact page's name for the view model (it sends through it). */
    public StoryViewModel getMessageSender() {
        return getMessagesViewModel();
    }

    /** The reply page's name for the view model. */
    public StoryViewModel getCreatorViewModel() {
        return getMessagesViewModel();
    }

    /** Shows an editor page in the bottom sheet. */
    public void showEditor(Fragment page) {
        currentFragment = page;
        getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commitNow();
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /** Opens an editor page by its class (app/audio), with the selection the creator has set. */
    private void showEditor(String pageClass) {
        showEditor(getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), pageClass));
    }

    /** The voice message page: a new voice note, or the selected one to edit. */
    public void recordAudioNote() {
        showEditor("app.audio.AudioMessageFragment");
    }

    public void editVoice() {
        recordAudioNote();
    }

    /** The contact card page: a new contact message, or the selected one to edit. */
    public void sendContact() {
        showEditor("app.audio.ContactEditFragment");
    }

    public void editContact() {
        sendContact();
    }

    /** The reply-to-status page: a new reply, or the selected one (message) to edit. */
    public void sendReplyStatus() {
        showEditor("app.audio.ReplyStoryFragment");
    }

    public void editReply(Message message) {
        sendReplyStatus();
    }

    /** A missed call is edited by choosing voice or video again (as the add-item menu makes it). */
    public void editCall() {
        PopupMenu popup = new PopupMenu(this, creatorFragment.binding.fab);
        popup.inflate(R.menu.missed_call_type);
        popup.setOnMenuItemClickListener(item -> {
            StoryViewModel viewModel = getMessagesViewModel();
            Integer index = viewModel.selectedIndex;
            if (index != null && index < viewModel.messages.size()) {
                viewModel.messages.get(index).isFavorite = item.getItemId() == R.id.video;
                viewModel.updateMessageAt(index);
            }
            viewModel.selectedIndex = null;
            return true;
        });
        popup.show();
    }

    /** Closes the editor page; SheetStateCallback removes it once the sheet is collapsed. */
    public void closeEditor() {
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /** The contact page's name for closeEditor. */
    public void closeCurrentFragment() {
        closeEditor();
    }

    /** The reply page's name for closeEditor. */
    public void dismissCreatorFragment() {
        closeEditor();
    }

    public void navigateBack() {
        if (currentFragment != null) {
            closeEditor();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    /** An intent for one of the app's screens (com.ixlefen.iwhats.screens.<name>). */
    private static Intent screen(Context context, String name) {
        return new Intent().setClassName(context, "com.ixlefen.iwhats.screens." + name);
    }

    public void showAllUsers(Context context) {
        // The chat may become a group there: the creator reloads it when it is back.
        creatorFragment.setNeedsRefresh(true);
        Intent intent = screen(context, "users.UsersActivity");
        intent.putExtra("STORY_ID_KEY", getMessagesViewModel().storyUser.id);
        context.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.message_style) {
            creatorFragment.setNeedsRefresh(true);
            startActivity(screen(this, "message_style.MessageStyleActivity")
                    .putExtra("STORY_ID_KEY", getMessagesViewModel().storyUser.id));
        } else if (id == R.id.preview) {
            startActivity(screen(this, "message_preview.PreviewActivity")
                    .putExtra("STORY_KEY", getMessagesViewModel().storyUser));
        } else if (id == R.id.about_sticker) {
            startActivity(new Intent(this, AboutStickerActivity.class));
        } else if (id == R.id.system_message_tutorial) {
            startActivity(new Intent(this, SystemMessageTutorialActivity.class));
        } else if (id == R.id.clear_chat) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.clear_chat)
                    .setMessage(R.string.please_confirm)
                    .setPositiveButton(R.string.ok, new DialogClickListener(creatorFragment, 0))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
