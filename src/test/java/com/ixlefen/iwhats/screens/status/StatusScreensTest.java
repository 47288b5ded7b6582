/*
 * Tests the status tab and the status viewer from the main screen, with native graphics so bitmaps
 * really compress, decode and hold pixels. newStatus switches the pager to the status tab, taps
 * the shared button and builds StatusActivity from the recorded intent. reopen starts the main
 * screen again and opens the first row. Each edit is followed by a short sleep and a reopen to
 * show it was stored. The dialog helpers act on the newest dialog Robolectric has recorded.
 */
package com.ixlefen.iwhats.screens.status;

import com.ixlefen.iwhats.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.iwhats.screens.main.MainActivity;
import com.ixlefen.iwhats.screens.status.StatusActivity;

import app.status3.StatusListFragment;

import main.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** The status tab and the status viewer, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatusScreensTest {

    /**
     * Idles, then checks, then sleeps 10 ms, for up to 300 rounds, about 3 s; it then fails with
     * an AssertionError rather than returning.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met");
    }

    /** Goes to the status tab of the main screen and returns its list. */
    private static RecyclerView statusTab(MainActivity main) throws InterruptedException {
        ((androidx.viewpager2.widget.ViewPager2) main.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // Pager item 1 is the status tab; passing false skips the scroll animation. The tab
        // fragment is then looked up among MainFragment's child fragments.
        MainFragment mainFragment = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        androidx.fragment.app.Fragment[] tab = new androidx.fragment.app.Fragment[1];
        // Only a resumed StatusListFragment counts, so the list is returned only once the tab is
        // actually shown.
        waitUntil(() -> {
            for (androidx.fragment.app.Fragment child : mainFragment.getChildFragmentManager().getFragments()) {
                if (child instanceof StatusListFragment && child.isResumed()) tab[0] = child;
            }
            return tab[0] != null;
        });
        return tab[0].getView().findViewById(R.id.recycler_view);
    }

    /** The button of the status tab makes a status and opens the viewer with it. */
    private static ActivityController<StatusActivity> newStatus() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        statusTab(main);
        main.findViewById(R.id.fab).performClick();
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the assignment inside the
        // condition keeps it for the checks below.
        waitUntil(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(StatusActivity.class.getName(), started[0].getComponent().getClassName());
        // Returns the controller, already set up, so callers can reach the activity through get().
        return Robolectric.buildActivity(StatusActivity.class, started[0]).setup();
    }

    /** Starts the app again and opens the first status of the status tab. */
    private static StatusActivity reopen() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = statusTab(main);
        // Rows load after the tab appears, so the wait ensures there is a first row to click.
        waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // The intent is read right after the click, with no wait, so the row must start the viewer
        // during its click.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(StatusActivity.class, intent).setup().get();
    }

    private static void typeInDialog(String text) {
        // The newest dialog is assumed to be the input dialog that the last click opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_edit_text)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle lets updates posted by the positive button reach the views before callers read
        // them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void statusTabMakesAStatusAndOpensIt() throws InterruptedException {
        StatusActivity viewer = newStatus().get();
        // A new status shows the default name and text strings.
        assertEquals(viewer.getString(R.string.status_default_name), text(viewer, R.id.name_text_view));
        assertEquals(viewer.getString(R.string.status_default_text), text(viewer, R.id.text_view));
    }

    @Test
    public void textAndViewsShowAndStayAfterARestart() throws InterruptedException {
        StatusActivity viewer = newStatus().get();
        viewer.findViewById(R.id.text_view).performClick();
        typeInDialog("At the beach");
        viewer.findViewById(R.id.views_text_view).performClick();
        typeInDialog("25");
        assertEquals("At the beach", text(viewer, R.id.text_view));
        assertEquals("25", text(viewer, R.id.views_text_view));
        // The save is not awaited, so the 300 ms sleep gives it time before the reopened screen
        // reads storage.
        Thread.sleep(300);
        StatusActivity again = reopen();
        // The reopened viewer fills in after it starts, so the text is polled; the view count is
        // checked once the text has arrived.
        waitUntil(() -> "At the beach".equals(text(again, R.id.text_view)));
        assertEquals("25", text(again, R.id.views_text_view));
    }

    @Test
    public void barsDialogSetsCountPositionAndLength() throws InterruptedException {
        StatusActivity viewer = newStatus().get();
        viewer.findViewById(R.id.progress_bar_layout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.count_edit_text)).setText("3");
        ((EditText) dialog.findViewById(R.id.position_edit_text)).setText("1");
        ((EditText) dialog.findViewById(R.id.duration_edit_text)).setText("1");
        // Count 3, position 1 and length 1 are applied together by the positive button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With count 3, bars 1 to 3 are visible and bar 4 is hidden.
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.progress_bar_3).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.progress_bar_4).getVisibility());
        // Position 1 is the second bar, as the later text "Still bar two" says, so bar 1, before
        // it, is full at 100.
        assertEquals(100, ((android.widget.ProgressBar) viewer.findViewById(R.id.progress_bar_1)).getProgress());
        // The chosen bar plays again and again: ten seconds of play and an edit keep it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        // Ten seconds at length 1 covers many plays, yet the position must still read 1 after
        // playing and after an edit.
        viewer.findViewById(R.id.text_view).performClick();
        typeInDialog("Still bar two");
        assertEquals(1, viewer.getViewModel().currentStatus.position);
        Thread.sleep(300);
        StatusActivity again = reopen();
        assertEquals(View.VISIBLE, again.findViewById(R.id.progress_bar_3).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.progress_bar_4).getVisibility());
        assertEquals(1, again.getViewModel().currentStatus.position);
        // A count past the int range keeps the old count.
        again.findViewById(R.id.progress_bar_layout).performClick();
        // 99999999999 is larger than Integer.MAX_VALUE, 2147483647. The count must stay 3, so bar
        // 3 remains visible and bar 4 hidden.
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.count_edit_text)).setText("99999999999");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, again.findViewById(R.id.progress_bar_3).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.progress_bar_4).getVisibility());
    }

    @Test
    public void nameAndViewedTimeChangeFromTheUserMenu() throws InterruptedException {
        StatusActivity viewer = newStatus().get();
        viewer.findViewById(R.id.name_text_view).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is not rendered, so its click listener is called directly with the menu item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.username));
        typeInDialog("Anna");
        viewer.findViewById(R.id.name_text_view).performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.time));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hour 9 and minute 5 should display as 09:05, with both fields two digits wide.
        picker.updateTime(9, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Anna", text(viewer, R.id.name_text_view));
        assertEquals("09:05", text(viewer, R.id.status_time_text_view));
        Thread.sleep(300);
        StatusActivity again = reopen();
        // The reopened name arrives after the start, so it is polled before the time is checked.
        waitUntil(() -> "Anna".equals(text(again, R.id.name_text_view)));
        assertEquals("09:05", text(again, R.id.status_time_text_view));
    }

    @Test
    public void backgroundFillThenFitFromTheOptionsSheet() throws InterruptedException {
        StatusActivity viewer = newStatus().get();
        ImageView background = viewer.findViewById(R.id.background_image_view);
        background.performClick();
        sheetButton(viewer, R.id.fill_button).performClick();
        // Fill sets CENTER_CROP, and a reopen must keep it; fit then sets FIT_CENTER on the
        // reopened viewer.
        assertEquals(ImageView.ScaleType.CENTER_CROP, background.getScaleType());
        Thread.sleep(300);
        StatusActivity again = reopen();
        ImageView reopened = again.findViewById(R.id.background_image_view);
        assertEquals(ImageView.ScaleType.CENTER_CROP, reopened.getScaleType());
        reopened.performClick();
        sheetButton(again, R.id.fit_button).performClick();
        assertEquals(ImageView.ScaleType.FIT_CENTER, reopened.getScaleType());
    }

    /**
     * Idles first so the bottom sheet, shown by the preceding click, is attached before its tag
     * lookup.
     */
    private static View sheetButton(StatusActivity viewer, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                viewer.getSupportFragmentManager().findFragmentByTag("StatusBottomSheetDialogFragment");
        return sheet.getDialog().findViewById(id);
    }

    @Test
    public void saveWritesAPngOfTheStatus() throws Exception {
        StatusActivity viewer = newStatus().get();
        java.io.ByteArrayOutputStream written = new java.io.ByteArrayOutputStream();
        // Robolectric's content resolver gives inserted rows the base URI plus a counter from 1,
        // so the first save writes to .../1 and the second to .../2.
        shadowOf(viewer.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), written);
        viewer.findViewById(R.id.background_image_view).performClick();
        sheetButton(viewer, R.id.save_button).performClick();
        // The looper clock is moved 1.5 s, then the test polls until bytes arrive, because the
        // write finishes after the click.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        waitUntil(() -> written.size() > 0);
        // The bytes are also copied to target/screenshots/status.png, creating the folder when
        // needed, so the image can be inspected after the run.
        File png = new File("target/screenshots/status.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            written.writeTo(out);
        }
        // Decoding proves the bytes form an image; its width must equal the width of
        // fullscreen_content.
        android.graphics.Bitmap saved = android.graphics.BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size());
        assertNotNull(saved);
        assertEquals(viewer.findViewById(R.id.fullscreen_content).getWidth(), saved.getWidth());
        // A write that fails takes its new row away again and is told as an error.
        shadowOf(viewer.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "2"), new java.io.OutputStream() {
                    // This stream throws on the first byte, so the second save fails while
                    // writing.
                    @Override public void write(int b) throws java.io.IOException { throw new java.io.IOException("full"); }
                });
        viewer.findViewById(R.id.background_image_view).performClick();
        sheetButton(viewer, R.id.save_button).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The failed save must delete the row it inserted, and its toast must name the
        // IOException.
        waitUntil(() -> !shadowOf(viewer.getContentResolver()).getDeleteStatements().isEmpty());
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().contains("IOException"));
    }

    @Test
    public void changeBackgroundPicksAnImageThatStaysAfterARestart() throws Exception {
        StatusActivity viewer = newStatus().get();
        // A 40x40 red PNG in the cache directory serves as the picked background.
        File image = new File(viewer.getCacheDir(), "picked.png");
        android.graphics.Bitmap red = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        red.eraseColor(android.graphics.Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            red.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        viewer.findViewById(R.id.background_image_view).performClick();
        sheetButton(viewer, R.id.change_background_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The change-background button starts an ACTION_GET_CONTENT request, answered with
        // RESULT_OK and the file URI.
        Intent pick = shadowOf(viewer).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(viewer).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The picked image must be copied to status_background_0.png in the files directory before
        // the reopen.
        waitUntil(() -> new File(viewer.getFilesDir(), "status_background_0.png").exists());
        Thread.sleep(300);
        StatusActivity again = reopen();
        android.graphics.drawable.BitmapDrawable shown = (android.graphics.drawable.BitmapDrawable)
                ((ImageView) again.findViewById(R.id.background_image_view)).getDrawable();
        // The centre pixel (20, 20) of the reopened background must be red, showing the stored
        // copy is loaded.
        assertEquals(android.graphics.Color.RED, shown.getBitmap().getPixel(20, 20));
    }
}
