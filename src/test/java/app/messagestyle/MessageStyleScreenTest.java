/*
 * Drives the message-style screen under Robolectric. Each test stores a story through the DAO,
 * launches the activity with the story's id in the intent, and waits until the fragment's view
 * model has loaded. It then clicks real views and reads the results back from the database or from
 * the intent the screen started. Writes finish after the clicks, so checks poll with waitFor
 * instead of asserting straight after a click.
 */
package app.messagestyle;

import static app.testing.Waits.run;
import static app.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixlefen.iwhats.R;

import com.ixlefen.iwhats.screens.message_style.MessageStyleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import app.dao2.ColorRepository;
import app.dao2.FakeEntityDao;
import app.model.Story;
import app.model.TextSizeConfig;
import colordialog.ColorPicker;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** The message-style screen, opened from the chat creator's menu with the chat's id. */
@RunWith(RobolectricTestRunner.class)
public class MessageStyleScreenTest {
    /**
     * Both objects are resolved from the global Koin graph when the test instance is created.
     */
    private final FakeEntityDao chats = KoinJavaComponent.get(FakeEntityDao.class);
    private final ColorRepository settings = KoinJavaComponent.get(ColorRepository.class);


    private MessageStyleActivity open(Story story) throws InterruptedException {
        // Waits.run reaches the suspend DAO call by handing it the continuation c.
        run(c -> chats.linkStory(story, c));
        Intent intent = new Intent().putExtra("STORY_ID_KEY", story.id);
        MessageStyleActivity activity = Robolectric.buildActivity(MessageStyleActivity.class, intent).setup().get();
        // The style fragment is taken as the first fragment in the activity's manager.
        MessageStyleFragment fragment = (MessageStyleFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Clicks start only once the loaded style and the text-size settings are both present in
        // the view model.
        waitFor(() -> fragment.getViewModel().currentStyle.getValue() != null && fragment.getViewModel().styleSettings != null);
        return activity;
    }

    @Test
    public void nameSubtitleColourTextSizeAndStatusBarAreSaved() throws Exception {
        Story group = new Story(7, new Date());
        group.isGroup = true;
        MessageStyleActivity activity = open(group);
        ((EditText) activity.findViewById(R.id.group_name_edit_text)).setText("Beach trip");
        ((EditText) activity.findViewById(R.id.subtitle_edit_text)).setText("Anna, Ben");
        // Two plus clicks take the text size from 0 to 2, which the label shows as "+2" and the
        // saved config holds as 2.
        activity.findViewById(R.id.plus_button).performClick();
        activity.findViewById(R.id.plus_button).performClick();
        // One click turns the status-bar switch on, which isRabbitStatusBar reflects below.
        activity.findViewById(R.id.status_bar_switch).performClick();
        activity.findViewById(R.id.color_button).performClick();
        // Runs the posted fragment work so the picker can be found under its tag "Color".
        shadowOf(Looper.getMainLooper()).idle();
        ColorPicker picker = (ColorPicker) activity.getSupportFragmentManager().findFragmentByTag("Color");
        // Sliders 1 to 3 take 0x33, 0x66 and 0xCC, which come back saved as the action colour
        // "#3366CC".
        picker.sliders[1].setProgress(0x33);
        picker.sliders[2].setProgress(0x66);
        picker.sliders[3].setProgress(0xCC);
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls the stored story and settings until subtitle, colour, size and switch have all
        // arrived.
        waitFor(() -> {
            Story saved = (Story) run(c -> chats.getStoryById(7, c));
            TextSizeConfig config = (TextSizeConfig) run(settings::getTextSizeConfig);
            return "Anna, Ben".equals(saved.subtitle) && "#3366CC".equals(saved.actionColor)
                    && config.textSize == 2 && config.isRabbitStatusBar;
        });
        assertEquals("Beach trip", ((Story) run(c -> chats.getStoryById(7, c))).groupName);
        assertEquals("+2", ((TextView) activity.findViewById(R.id.text_size_value_text_view)).getText().toString());
    }

    @Test
    public void previewButtonOpensThePreviewOfTheChat() throws Exception {
        MessageStyleActivity activity = open(new Story(8, new Date()));
        activity.findViewById(R.id.preview_button).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        // The preview button starts PreviewActivity and passes the whole story as a Parcelable,
        // not just its id, together with the app-name extra.
        assertEquals("com.ixlefen.iwhats.screens.message_preview.PreviewActivity", preview.getComponent().getClassName());
        assertEquals(8, ((Story) preview.getParcelableExtra("STORY_KEY")).id);
        assertEquals("WHATSAPP", preview.getStringExtra("APP_NAME_ID_KEY"));
    }
}
