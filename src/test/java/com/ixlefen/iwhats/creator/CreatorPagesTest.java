/*
 * Checks that two creator menu items each start their page and that the page's back button closes
 * it. opensAndCloses selects the item through a fake menu item and reads the intent that the
 * shadow recorded. It then builds the named page from that same intent, so the page gets whatever
 * extras the creator put in it.
 */
package com.ixlefen.iwhats.creator;

import static com.ixlefen.iwhats.creator.CreatorTestSupport.newStory;
import static com.ixlefen.iwhats.creator.CreatorTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.messages_creator.MessagesCreatorActivity;
import com.ixlefen.iwhats.screens.sticker.AboutStickerActivity;
import com.ixlefen.iwhats.screens.system_message.SystemMessageTutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The about-sticker and system-message tutorial pages, opened from the creator's menu. */
@RunWith(RobolectricTestRunner.class)
public class CreatorPagesTest {

    private static void opensAndCloses(MessagesCreatorActivity creator, int itemId, Class<? extends Activity> page) {
        MenuItem item = new RoboMenuItem(itemId);
        assertTrue(creator.onOptionsItemSelected(item));
        // getNextStartedActivity also takes the intent off the shadow's queue, so the second call
        // sees only the second page's intent.
        Intent started = shadowOf(creator).getNextStartedActivity();
        assertEquals(page.getName(), started.getComponent().getClassName());

        // Robolectric does not start activities on startActivity by itself, so the page is built
        // here from the recorded intent.
        Activity shown = Robolectric.buildActivity(page, started).setup().get();
        shown.findViewById(R.id.back_button).performClick();
        // isFinishing turns true once the back button's handler has called finish.
        assertTrue(shown.isFinishing());
    }

    @Test
    public void aboutStickerAndTutorialPagesOpenAndClose() throws Exception {
        MessagesCreatorActivity creator = open(newStory(5)).get();
        opensAndCloses(creator, R.id.about_sticker, AboutStickerActivity.class);
        opensAndCloses(creator, R.id.system_message_tutorial, SystemMessageTutorialActivity.class);
    }
}
