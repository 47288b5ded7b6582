/*
 * Covers the chat preview end to end under Robolectric, with native graphics and a fixed 360x640
 * dp mdpi screen. openPreview starts the main activity, seeds a styled story with one member and
 * five messages, opens the message-style screen and clicks its preview button, then launches
 * PreviewActivity from the intent that click asked for. The tests read the header, the list, the
 * watermark, the ratio sheet and the step buttons, and some write the drawn screen as PNG files
 * under target/screenshots. VIP state comes from the is_vip preference, which is set before any of
 * these screens opens.
 */
package app.preview;

import static app.testing.Waits.run;
import static app.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.message_preview.PreviewActivity;
import com.ixlefen.iwhats.screens.main.MainActivity;
import com.ixlefen.iwhats.screens.message_style.MessageStyleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.DialogFragment;

import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import app.dao2.ColorRepository;
import app.dao2.FakeEntityDao;
import app.model.TextSizeConfig;
import org.robolectric.RuntimeEnvironment;
import app.model.Message;
import app.model.Story;
import app.model.User;
import app.views.WhatsAppHeaderView;
import h7.AppPrefs;

/** The preview, opened from the message-style screen's preview button, draws the chat with the style's choices. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class PreviewScreenTest {
    /**
     * Resolved from the global Koin graph once per test instance.
     */
    private final FakeEntityDao chats = KoinJavaComponent.get(FakeEntityDao.class);

    /**
     * From the app's start (ads started, billing restored), a chat of "you" and Anna with five messages, styled:
     * subtitle, action colour, a wallpaper photo, larger text, a system notice and a voice note; then the message-style screen's preview button.
     */
    private PreviewActivity openPreview(boolean vip) throws Exception {
        // The one-argument form always builds a one-to-one chat.
        return openPreview(vip, false);
    }

    private PreviewActivity openPreview(boolean vip, boolean group) throws Exception {
        // Starting MainActivity runs the app's start-up path, and idling the looper lets its
        // posted work finish.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The VIP flag is written after that work has drained and before any preview screen
        // exists.
        AppPrefs.prefs.edit().putBoolean("is_vip", vip).commit();
        Story story = new Story(21, new Date());
        story.subtitle = "last seen today";
        // With group true the default subtitle is used as well, and the header then shows the
        // members' first names ("Anna, You") instead of "last seen today".
        story.isDefaultSubtitle = group;
        story.isGroup = group;
        story.actionColor = "#3366CC";
        // The wallpaper file is named by the story, while wallpaperPath keeps only its folder, so
        // the folder and wallpaperFileName() together locate the file.
        File wallpaper = new File(RuntimeEnvironment.getApplication().getFilesDir(), story.wallpaperFileName());
        // A small 36x64 bitmap filled with one opaque green is enough to give the background image
        // view a drawable.
        Bitmap green = Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888);
        green.eraseColor(0xFF80C8A0);
        try (FileOutputStream stream = new FileOutputStream(wallpaper)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        story.isUseDefaultWallpaper = false;
        story.wallpaperPath = wallpaper.getParent();
        TextSizeConfig larger = new TextSizeConfig(0);
        // Text size 4 is stored as the settings row with id 0 before the story is linked.
        larger.textSize = 4;
        ColorRepository sizes = KoinJavaComponent.get(ColorRepository.class);
        run(c -> sizes.insertTextSizeConfig(larger, c));
        run(c -> chats.linkStory(story, c));
        run(c -> chats.linkStoryUser(new User(12, "#E91E63", false, "Anna Lee", null, false, null, false), story, c));
        String[] texts = {"Hi Anna", "Carl", "Lunch today?", "Sure, at one", "See you"};
        for (int i = 0; i < texts.length; i++) {
            // Message ids run from 300 to 304, with 0 to 4 as the second argument, one per text.
            Message message = new Message(300 + i, i);
            // Directions alternate 0, 12, 0, 12, 0 across the five messages.
            message.direction = i % 2 == 0 ? 0 : 12;
            message.mediaType = story.id;
            message.path = texts[i];
            message.isSaved = i == 2;   // an encryption notice (system message)
            message.isHidden = i == 3;  // a voice note: path is its length, externalDir its size
            message.hasExternalThumb = i == 1;  // a contact card from Anna: path is the contact's name
            if (i == 3) {
                // The voice note's "Sure, at one" text is replaced by its length of 42 seconds,
                // and its size goes in externalDir.
                message.path = "42";
                message.externalDir = "12 KB";
            }
            // Each pass builds a new message, so the lambda captures an effectively final local.
            run(c -> chats.insertMessageDirect(message, c));
        }
        MessageStyleActivity style = Robolectric.buildActivity(MessageStyleActivity.class,
                new Intent().putExtra("STORY_ID_KEY", story.id)).setup().get();
        waitFor(() -> style.findViewById(R.id.preview_button) != null);
        style.findViewById(R.id.preview_button).performClick();
        // Under Robolectric the click starts nothing, so the intent it asked for is taken from the
        // shadow and launched by hand.
        Intent intent = shadowOf(style).getNextStartedActivity();
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.preview_recycler_view);
        // The preview counts as ready once its adapter holds all five messages.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        return activity;
    }

    @Test
    public void drawsTheChatWithTheStyle() throws Exception {
        PreviewActivity activity = openPreview(false);
        WhatsAppHeaderView header = activity.findViewById(R.id.preview_header);
        // The header shows the member's name and the story's subtitle, with the back arrow tinted
        // 0xFF3366CC, the opaque form of actionColor "#3366CC".
        assertEquals("Anna Lee", header.nameText.getText().toString());
        assertEquals("last seen today", header.statusText.getText().toString());
        assertEquals(0xFF3366CC, header.backImage.getImageTintList().getDefaultColor());
        RecyclerView list = activity.findViewById(R.id.preview_recycler_view);
        // Position 1 is the contact card, whose text view shows its path, "Carl".
        assertEquals("Carl", ((app.adapters.MessageViewHolder2) list.findViewHolderForAdapterPosition(1)).getTextView().getText().toString());
        PreviewFragment fragment = (PreviewFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The PNG written in openPreview has been loaded into the background view.
        assertNotNull(fragment.getBackgroundImageView().getDrawable());
        // 100 ms of looper time lets pending layout and image work settle before drawing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // The decor view is drawn into a bitmap of its own size, and native graphics mode makes
        // the pixels real, so the saved PNG can be looked at.
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/preview.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /** Taps the save button and lets the capture (one second later) and the save run. */
    private static void save(PreviewActivity activity) throws InterruptedException {
        activity.findViewById(R.id.preview_take_screenshot_fab).performClick();
        // Two seconds of looper time cover the one-second delay before the capture, with a margin.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        waitFor(() -> true);
    }

    @Test
    public void vipSavesThePngWithoutWatermark() throws Exception {
        PreviewActivity activity = openPreview(true);
        // A VIP preview hides the watermark completely (GONE, not INVISIBLE).
        assertEquals(View.GONE, activity.findViewById(R.id.preview_watermark_view).getVisibility());
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The shadow resolver gives the first insert the row URI ending in 1, so the image bytes
        // written there land in png.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), png);
        save(activity);
        // The first recorded insert holds the MediaStore row, with the relative path and display
        // name checked below.
        ContentValues row = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("Pictures/iWhats", row.getAsString("relative_path"));
        org.junit.Assert.assertTrue(row.getAsString("_display_name").matches("Screenshot_\\d+\\.png"));
        // 0x89 followed by 'P' begins the PNG signature, so the stream received PNG data.
        assertEquals(0x89, png.toByteArray()[0] & 0xFF);
        assertEquals('P', png.toByteArray()[1]);
        try (FileOutputStream saved = new FileOutputStream("target/screenshots/preview-saved.png")) {
            png.writeTo(saved);
        }
    }

    @Test
    public void nonVipSeesTheWatermarkAndTheSubscribeDialogInsteadOfASave() throws Exception {
        PreviewActivity activity = openPreview(false);
        // Without VIP the watermark stays visible on the preview itself.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.preview_watermark_view).getVisibility());
        save(activity);
        // Without VIP, the save tap opens the subscribe dialog under the tag "TAG" instead of
        // writing an image.
        DialogFragment subscribe = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG");
        // Watching an ad instead: no ad fills, so the loading dialog gives way to the retry dialog and nothing is saved.
        ((androidx.appcompat.app.AlertDialog) subscribe.getDialog()).getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick();
        // Exactly one ad request must be made before the retry dialog is looked for.
        waitFor(() -> activity.adRequestCount == 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The retry dialog is the latest one shown, and its text is read from the platform's
        // standard message view.
        android.app.Dialog retry = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Check your internet access and try again",
                ((android.widget.TextView) retry.findViewById(android.R.id.message)).getText().toString());
        // No MediaStore insert was recorded, so nothing was saved.
        org.junit.Assert.assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void theRatioSheetChangesTheFrame() throws Exception {
        PreviewActivity activity = openPreview(false);
        // The status-bar view is found through the list's root view, and its parent is the chat
        // frame whose ratio the sheet sets.
        View frame = activity.findViewById(R.id.container).findViewById(R.id.preview_recycler_view).getRootView().findViewById(R.id.preview_status_bar);
        View chat = (View) frame.getParent();
        // The device button opens the ratio sheet as a dialog.
        activity.findViewById(R.id.preview_device_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView sheet = ((app.ui.ratio.RatioBottomSheet) org.robolectric.shadows.ShadowDialog.getLatestDialog()).recyclerView;
        // The second row of the sheet is the square choice.
        sheet.getChildAt(1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // In ConstraintLayout, "H,1:1" sizes the height from the width at a ratio of 1:1, so the
        // frame comes out square, and the story stores SQUARE.
        assertEquals("H,1:1", ((androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) chat.getLayoutParams()).dimensionRatio);
        assertEquals(chat.getWidth(), chat.getHeight());
        assertEquals("SQUARE", ((Story) run(c -> chats.getStoryById(21, c))).sceneRatio);
    }

    @Test
    public void theStepButtonsShowFewerAndMoreMessages() throws Exception {
        PreviewActivity activity = openPreview(false);
        RecyclerView.Adapter<?> list = ((RecyclerView) activity.findViewById(R.id.preview_recycler_view)).getAdapter();
        // Backward-end empties the list, two forward clicks show 2 messages, one backward click
        // leaves 1, and forward-end shows all 5, so each step moves by one message.
        activity.findViewById(R.id.preview_backward_end_button).performClick();
        waitFor(() -> list.getItemCount() == 0);
        activity.findViewById(R.id.preview_forward_button).performClick();
        activity.findViewById(R.id.preview_forward_button).performClick();
        waitFor(() -> list.getItemCount() == 2);
        activity.findViewById(R.id.preview_backward_button).performClick();
        waitFor(() -> list.getItemCount() == 1);
        activity.findViewById(R.id.preview_forward_end_button).performClick();
        waitFor(() -> list.getItemCount() == 5);
    }

    @Test
    public void aGroupsHeaderListsItsMembersFirstNames() throws Exception {
        PreviewActivity activity = openPreview(false, true);
        WhatsAppHeaderView header = activity.findViewById(R.id.preview_header);
        // Only the first word of "Anna Lee" is shown, followed by "You", which the header may take
        // a moment to fill in.
        waitFor(() -> "Anna, You".equals(header.statusText.getText().toString()));
    }
}
