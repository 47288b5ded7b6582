/*
 * Opens the preview screen for a stored chat, taps the device button to show the ratio bottom
 * sheet, and taps the sheet's third row. The test then checks two things: the preview fragment's
 * view model records the "TIKTOK" ratio, and the frame's layout params carry the matching 9:16
 * constraint ratio.
 */
package app.ui.ratio;

import static app.testing.Waits.run;
import static app.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.message_preview.PreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import app.dao2.FakeEntityDao;
import app.model.Story;
import app.preview.PreviewFragment;

/** The preview's frame sheet: the row the user taps is the ratio the frame and the chat get. */
@RunWith(RobolectricTestRunner.class)
public class RatioSheetTest {
    /**
     * The fake chats DAO comes from the Koin graph.
     */
    private final FakeEntityDao chats = KoinJavaComponent.get(FakeEntityDao.class);

    @Test
    public void tappedRowSetsThatRatio() throws InterruptedException {
        Story story = new Story(31, new Date());
        // run blocks until the suspend link finishes, so the chat is stored before the screen
        // starts.
        run(c -> chats.linkStory(story, c));
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, new Intent()
                .putExtra("STORY_KEY", story).putExtra("APP_NAME_ID_KEY", "WHATSAPP")).setup().get();
        activity.findViewById(R.id.preview_device_button).performClick();
        RatioBottomSheet sheet = (RatioBottomSheet) ShadowDialog.getLatestDialog();
        RecyclerView rows = sheet.recyclerView;
        // The sheet's rows bind asynchronously; five are expected.
        waitFor(() -> rows.getChildCount() == 5);
        assertEquals("Portrait 9:16", ((TextView) rows.getChildAt(2).findViewById(R.id.text_view)).getText().toString());
        // Row index 2 is the "Portrait 9:16" row checked just above.
        rows.getChildAt(2).performClick();
        PreviewFragment fragment = (PreviewFragment) activity.getSupportFragmentManager().findFragmentByTag("PreviewFragment");
        assertEquals("TIKTOK", fragment.getViewModel().sceneState.sceneRatio);
        // In a ConstraintLayout dimension ratio, the leading H makes the height the side computed
        // from the ratio, so 9:16 gives a portrait frame.
        assertEquals("H,9:16", ((ConstraintLayout.LayoutParams) fragment.parentLayout.getLayoutParams()).dimensionRatio);
    }
}
