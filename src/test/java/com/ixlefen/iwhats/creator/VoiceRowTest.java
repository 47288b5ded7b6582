/*
 * Checks how a received voice note appears in the creator list. The note is saved for the user at
 * index 1 through SaveDraftSuspend, blocking until it is stored. The view model is then reloaded,
 * and the test waits until both the reload callback has run and one message is present. After that
 * it forces the RecyclerView to bind and lay out, then reads the duration label and the play
 * button's drawable before and after two taps.
 */
package com.ixlefen.iwhats.creator;

import static com.ixlefen.iwhats.creator.CreatorTestSupport.newStory;
import static com.ixlefen.iwhats.creator.CreatorTestSupport.open;
import static com.ixlefen.iwhats.creator.CreatorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.messages_creator.MessagesCreatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.adapters.AudioMessageViewHolder;
import app.chat.message.AudioMessageData;
import app.messages.StoryViewModel;
import app.messages.SaveDraftSuspendKt;
import hb.MessagesCreatorFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** A received voice note's row in the creator list: it binds, shows its length, and plays with the pause icon. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRowTest {

    @Test
    public void receivedVoiceNoteShowsItsLengthAndTogglesPlayAndPause() throws Exception {
        MessagesCreatorActivity activity = open(newStory(31)).get();
        StoryViewModel viewModel = activity.getMessagesViewModel();
        // The second argument "42" is what the row later shows as 0:42.
        AudioMessageData note = new AudioMessageData(viewModel.users.get(1), "42", "12 KB", false);
        // runBlocking calls the suspend function from Java by passing the continuation itself, and
        // returns only after the save completes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> SaveDraftSuspendKt.SaveDraftSuspend(viewModel, note, cont));
        // A one-element array lets the lambda set the flag, since a lambda cannot assign a
        // captured local.
        boolean[] reloaded = {false};
        // The callback returns Unit.INSTANCE because the Kotlin function type it implements must
        // return a value.
        viewModel.reload(() -> { reloaded[0] = true; return kotlin.Unit.INSTANCE; });
        // Both conditions are needed: the message count alone could be read before the reload has
        // finished.
        waitFor(() -> reloaded[0] && viewModel.messages.size() == 1);

        MessagesCreatorFragment fragment = (MessagesCreatorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.creator_container);
        RecyclerView list = fragment.getRecyclerView();
        // The adapter is notified and the list is measured and laid out by hand at 1080x1920, so
        // rows bind now. Without this, findViewHolderForAdapterPosition(0) can return null.
        list.getAdapter().notifyDataSetChanged();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        AudioMessageViewHolder row = (AudioMessageViewHolder) list.findViewHolderForAdapterPosition(0);

        // 42 seconds formatted as minutes and two-digit seconds gives "0:42".
        assertEquals("0:42", ((android.widget.TextView) row.itemView.findViewById(R.id.duration_text_view)).getText().toString());
        assertTrue(row.itemView.findViewById(R.id.micro_image_view) != null);
        ImageButton play = row.itemView.findViewById(R.id.play_button);
        play.performClick();
        // getCreatedFromResId reports which resource the button's current drawable came from:
        // pause while playing, play again after the second tap.
        assertEquals(R.drawable.ic_pause_fill, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertEquals(R.drawable.ic_play_fill, shadowOf(play.getDrawable()).getCreatedFromResId());
    }
}
