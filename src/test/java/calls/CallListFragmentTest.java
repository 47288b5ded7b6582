/*
 * Seeds one call for a stored contact, opens the main screen on its calls page, and drives the
 * call list. The row menu's "received call" adds a call and opens the incoming-call screen, its
 * delete removes a call, and the floating button opens the contacts screen. idleUntil pumps the
 * main looper while list data arrives.
 */
package calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.dao2.CallIdRepository;
import app.dao2.FakeEntityUserDao;
import app.model.User;

import calls.ui.CallModel;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.call.contact.ContactActivity;
import com.ixlefen.iwhats.screens.call.receivedCall.ReceivedCallActivity;
import com.ixlefen.iwhats.screens.main.MainActivity;

import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class CallListFragmentTest {

    /**
     * Runs at most 200 rounds of idle plus a 20 ms sleep, stopping early once done holds, then
     * idles once more. It never fails by itself, so each call is followed by an assertion on the
     * same condition.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void callsTabListsCallsAndItsMenusReceiveAndDeleteCalls() throws Exception {
        // A contact with one incoming call, stored through the app's repositories.
        FakeEntityUserDao users = KoinJavaComponent.get(FakeEntityUserDao.class);
        User contact = new User(7, "#336699", false, "Contact Three", "555 0103", false, null, false);
        // The suspend DAO call runs to the end under runBlocking, with the lambda's continuation
        // as its last argument.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> users.insertUsers(contact, c));
        // A view model built by hand on the Koin repositories stores the seed call before any
        // screen exists.
        CallViewModel seeder = new CallViewModel(KoinJavaComponent.get(CallIdRepository.class), users);
        // 7 is the contact's id, the userId checked on the received call below.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> CreateCallSuspendLambdaKt.createCall(seeder, 1, 7, c));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        // Selects page 2 without smooth scrolling; the idle after it lets that page's fragment be
        // created.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which by default is
        // its position, so page 2 is "f2".
        CallListFragment tab = (CallListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("MainFragment").getChildFragmentManager().findFragmentByTag("f2");
        RecyclerView list = tab.getBinding().recyclerView;
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        CallModel row = (CallModel) ((calls.ui.CallsAdapter) list.getAdapter()).getCurrentList().get(0);
        assertEquals("Contact Three", row.user.name);

        // "received call" makes a new call of the row's contact and opens the incoming-call screen.
        new CallMenuClickListener(tab, row, 0).onMenuItemClick(new RoboMenuItem(R.id.received_call));
        // The start is recorded on the application's shadow, so it is read from there.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReceivedCallActivity.class.getName(), opened.getComponent().getClassName());
        // The incoming-call screen gets the new call's CallModel as a parcelable extra.
        CallModel model = opened.getParcelableExtra("call_model");
        assertEquals(7, model.call.userId);
        assertEquals("Contact Three", model.user.name);
        // The new call adds a second row.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        // The row's delete menu removes that call.
        new CallMenuClickListener(tab, row, 1).onMenuItemClick(new RoboMenuItem(R.id.delete_item));
        // The delete brings the list back to one row.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());

        // The button opens the contact screen.
        activity.findViewById(R.id.fab).performClick();
        // getNextStartedActivity returns null when nothing was started, hence the assertNotNull
        // before the class check.
        Intent contacts = shadowOf(activity).getNextStartedActivity();
        assertNotNull(contacts);
        assertEquals(ContactActivity.class.getName(), contacts.getComponent().getClassName());
    }
}
