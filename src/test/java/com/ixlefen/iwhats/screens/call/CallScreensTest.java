/*
 * Runs the two call screens for one fixed contact built by callIntent. The incoming screen is
 * stepped through its timed stages by moving the main looper's clock: a prepare layout, the
 * ringing layout, the accepted layout after a tap, and a timer driven by ticking its countdown
 * directly. Ending the call then finishes the activity. The outgoing screen is only checked for
 * showing the name and for finishing on the end button.
 */
package com.ixlefen.iwhats.screens.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.model.Call;
import app.model.User;

import calls.ui.CallModel;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.call.details.CallingActivity;
import com.ixlefen.iwhats.screens.call.receivedCall.ReceivedCallActivity;

import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import screenbinding.ItemBinding;

@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {

    /**
     * Direction 1 is used for the incoming screen and 3 for the outgoing one. The user's id, 7,
     * matches the user id given to the Call.
     */
    private static Intent callIntent(Class<?> screen, int direction) {
        User user = new User(7, "#336699", false, "Contact Three", "555 0103", false, null, false);
        CallModel model = new CallModel(user, new Call(1, new Date(), direction, 7, null));
        // As the calls tab opens a call.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("call_model", model);
    }

    @Test
    public void incomingCallRingsIsAcceptedCountsAndHangsUp() {
        ReceivedCallActivity activity = Robolectric.buildActivity(ReceivedCallActivity.class,
                callIntent(ReceivedCallActivity.class, 1)).setup().get();
        // Delayed posts run only when idleFor moves the looper's clock, which is how each stage
        // below is reached.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        ItemBinding binding = activity.binding;
        assertEquals(View.VISIBLE, binding.prepareCallingLayout.rootView.getVisibility());
        assertEquals("Contact Three", ((TextView) binding.callingLayout.g).getText().toString());

        // 1.5 s after start the prepare layout is gone; 1.5 s later, 3 s in all, the next stage is
        // visible.
        looper.idleFor(Duration.ofMillis(1500));
        assertEquals(View.GONE, binding.prepareCallingLayout.rootView.getVisibility());
        looper.idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, binding.callingLayout.a.getVisibility());

        binding.callingLayout.b.performClick();
        // After 400 ms the accepted layout is visible with alpha 1 within 0.01, so its fade-in has
        // completed.
        looper.idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, binding.acceptCallingLayout.b().getVisibility());
        assertEquals(1f, binding.acceptCallingLayout.b().getAlpha(), 0.01f);
        assertNotNull(activity.ringtone);
        // Three seconds into the call (60 s without a ringtone).
        shadowOf(activity.ringtone).invokeTick(activity.ringtone.totalMillis - 3000);
        // With 3000 ms of the countdown used, the label is expected to read 00:04, one second more
        // than the time elapsed.
        assertEquals("00:04", ((TextView) binding.acceptCallingLayout.d).getText().toString());

        binding.acceptCallingLayout.f.performClick();
        // 300 ms after the end tap the label shows the call_ended string; a further 1000 ms, and
        // the activity is finishing.
        looper.idleFor(Duration.ofMillis(300));
        assertEquals(activity.getString(R.string.call_ended), ((TextView) binding.acceptCallingLayout.d).getText().toString());
        looper.idleFor(Duration.ofMillis(1000));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void outgoingCallShowsTheContactAndEnds() {
        CallingActivity activity = Robolectric.buildActivity(CallingActivity.class,
                callIntent(CallingActivity.class, 3)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Contact Three", ((TextView) activity.findViewById(R.id.name_text_view)).getText().toString());
        activity.findViewById(R.id.end_call_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
