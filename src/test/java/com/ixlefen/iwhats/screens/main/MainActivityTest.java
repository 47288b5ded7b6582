/*
 * Walks the main screen. It checks the three tab titles and the floating button starting a new
 * chat from the chats tab. It checks the same button acting on whichever tab last reported itself
 * through MainFragment.saveCurrentFragment. It checks that the selected tab comes back when the
 * activity is built again. start runs setup and drains the looper, so tabs and fragments exist
 * before they are looked up.
 */
package com.ixlefen.iwhats.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixlefen.iwhats.MyApplication;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.messages_creator.MessagesCreatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import main.MainFragment;
import main.Refreshable;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start(ActivityController<MainActivity> controller) {
        MainActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startsOnThreeTitledTabsRemembersTheTabAndTheButtonRefreshesIt() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class);
        MainActivity activity = start(first);

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Chats", tabs.getTabAt(0).getText().toString());
        assertEquals("Status", tabs.getTabAt(1).getText().toString());
        assertEquals("Calls", tabs.getTabAt(2).getText().toString());

        // On the chats tab the button makes a new chat and opens it.
        activity.findViewById(R.id.fab).performClick();
        Intent opened = null;
        // Up to 100 rounds of a 20 ms sleep and an idle, about 2 s. The start appears only after
        // work that one idle does not finish, so the loop sleeps between idles. If nothing starts,
        // opened stays null and the next line fails.
        for (int i = 0; i < 100 && opened == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(MessagesCreatorActivity.class.getName(), opened.getComponent().getClassName());

        // A tab reports itself when it resumes (here: the calls tab); the button then acts on it.
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("MainFragment");
        boolean[] refreshed = {false};
        // The lambda body is an assignment, so it matches the void method of Refreshable and
        // records the call in the array.
        Refreshable callsTab = () -> refreshed[0] = true;
        // Index 2 is the calls tab; the next button press must call this Refreshable instead of
        // opening a chat.
        main.saveCurrentFragment(callsTab, 2);
        activity.findViewById(R.id.fab).performClick();
        assertTrue(refreshed[0]);
        // Taking the first activity through pause, stop and destroy lets the tab choice be kept;
        // the new activity must then open on pager item 2.
        first.pause().stop().destroy();

        MainActivity again = start(Robolectric.buildActivity(MainActivity.class));
        ViewPager2 pager = again.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, again.findViewById(R.id.tab_layout).getVisibility());
    }
}
