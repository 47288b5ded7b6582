package com.ixlefen.iwhats.screens.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.model.Call;
import app.model.User;

import calls.ui.CallModel;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.call.details.CallingActivity;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {

    private static Intent callIntent(Class<?> screen, int direction) {
        User user = new User(7, "#336699", false, "Contact Three", "555 0103", false, null, false);
        CallModel model = new CallModel(user, new Call(1, new Date(), direction, 7, null));
        // As the calls tab opens a call.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("call_model", model);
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
