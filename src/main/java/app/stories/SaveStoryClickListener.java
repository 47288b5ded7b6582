/*
 * Dialog button handler that renames a story. It hides the soft keyboard for the edit field, reads
 * the typed text and asks the fragment's view model to run updateStoryTitle with the story, the
 * new title and the view model.
 */
package app.stories;

import android.content.DialogInterface;

import app.model.Story;
import android.view.inputmethod.InputMethodManager;

import com.vanniktech.emoji.EmojiEditText;

public final class SaveStoryClickListener implements DialogInterface.OnClickListener {

    public final StoriesFragment fragment;
    public final EmojiEditText editText;
    public final Story story;

    public SaveStoryClickListener(StoriesFragment fragment, EmojiEditText editText, Story story) {
        this.fragment = fragment;
        this.editText = editText;
        this.story = story;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((InputMethodManager) fragment.requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        // The text is read into a final local before the lambda is built, so the job uses the
        // title as it was at the click. String.valueOf gives "null" if getText returns null.
        final String title = String.valueOf(editText.getText());
        StoriesViewModel viewModel = fragment.getViewModel();
        viewModel.launchLoad(null, c -> UpdateStoryTitleJobKt.updateStoryTitle(story, title, viewModel, c));
    }
}
