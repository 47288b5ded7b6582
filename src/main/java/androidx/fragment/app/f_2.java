/*
 * Handles item clicks on a row's popup menu by dispatching on kind. Only kind 11 is handled: it
 * reaches the stories fragment through the adapter's listener and the story through the view
 * holder. Every other kind returns false, which leaves the click unconsumed.
 */
package androidx.fragment.app;

import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.ixlefen.iwhats.R;
import com.vanniktech.emoji.EmojiEditText;

import app.model.Story;
import app.stories.SaveStoryClickListener;
import app.stories.StoriesAdapter;
import app.stories.StoriesFragment;
import app.stories.StoriesViewModel;
import app.stories.StoryViewHolder;

/**
 * The row menus' item listener, one kind per list (the app's merged lambda). Kind 11: a chats-list
 * row (R.menu.delete): note renames the chat, delete_item deletes it.
 */
public final class f_2 implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Object adapter;
    public final Object holder;

    public f_2(int kind, Object adapter, Object holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 11: {
                // The adapter's listener must be a StoriesFragment, or this cast throws.
                StoriesFragment fragment = (StoriesFragment) ((StoriesAdapter) adapter).listener;
                Story story = ((StoryViewHolder) holder).getStory();
                if (item.getItemId() == R.id.note) {
                    // The edit box starts with the story's current note. SaveStoryClickListener
                    // receives the fragment, the box and the story for when Save is pressed.
                    EmojiEditText editText = new EmojiEditText(fragment.requireContext());
                    editText.setText(story.note);
                    new AlertDialog.Builder(fragment.requireContext())
                            .setTitle(R.string.note)
                            .setView(editText)
                            .setPositiveButton(R.string.save, new SaveStoryClickListener(fragment, editText, story))
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                } else if (item.getItemId() == R.id.delete_item) {
                    // FakeEntityDao.insertStory removes the story with its messages and user links.
                    StoriesViewModel viewModel = fragment.getViewModel();
                    // The null first argument means no loader is passed; launchLoad runs the block
                    // on IO inside the view model's scope, off the main thread.
                    viewModel.launchLoad(null, c -> viewModel.storyRepository.insertStory(story, c));
                }
                // Any item of this menu counts as handled, even one that matches neither id.
                return true;
            }
            default:
                return false;
        }
    }
}
