package app.usecase;

import static app.testing.Waits.run;
import static app.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.messages_creator.MessagesCreatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import app.colorpicker.ColorPickerDialog;
import app.dao2.FakeEntityDao;
import app.dao2.FakeEntityUserDao;
import app.model.Story;
import app.model.User;
import hb.MessagesCreatorFragment;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** The user dialog of the creator's sender strip: long press a user, edit, save. */
@RunWith(RobolectricTestRunner.class)
public class UserDialogTest {

    @Test
    public void longPressedUserIsRenamedAndYouCannotBeDeleted() throws Exception {
        Story story = new Story(30, new Date());
        FakeEntityDao chats = KoinJavaComponent.get(FakeEntityDao.class);
        run(c -> chats.linkStory(story, c));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessagesCreatorActivity.class)
                .putExtra("STORY_ID_KEY", story.id).putExtra("STORY_KEY", story);
        MessagesCreatorActivity activity = Robolectric.buildActivity(MessagesCreatorActivity.class, intent).setup().get();
        RecyclerView strip = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessagesCreatorFragment) {
                strip = ((MessagesCreatorFragment) f).getUsersRecyclerView();
            }
        }
        RecyclerView users0 = strip;
        waitFor(() -> users0.getChildCount() >= 2);

        strip.getChildAt(1).performLongClick();
        ColorPickerDialog dialog = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        dialog.usernameEditText.setText("User Two");
        dialog.findViewById(R.id.create_button).performClick();
        FakeEntityUserDao users = KoinJavaComponent.get(FakeEntityUserDao.class);
        waitFor(() -> "User Two".equals(((User) run(c -> users.getUserById(1, c))).name));

        strip.getChildAt(0).performLongClick();
        ColorPickerDialog youDialog = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, youDialog.findViewById(R.id.delete_button).getVisibility());
    }
}
