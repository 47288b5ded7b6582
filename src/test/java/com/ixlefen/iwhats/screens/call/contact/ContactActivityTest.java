/*
 * Adds a contact through ContactActivity's dialog and checks the contact list and the call table.
 * A save without a phone number must show the enter_user_info toast and store no call. A save with
 * both name and phone must add one list row, and then one incoming call for that contact. Call
 * rows are read with the calls tab's query on a worker thread. Because the list update and the
 * insert finish later, the test polls with idleUntil.
 */
package com.ixlefen.iwhats.screens.call.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import app.dao.CallRecordDao;
import app.dao.CallRecordQueryTask;
import app.model.Call;
import app.model.User;

import com.ixlefen.iwhats.R;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    /**
     * Up to 200 rounds of idling and a 20 ms sleep, about 4 s, then one last idle. It returns
     * quietly when the condition never holds, so the assertions that follow report the failure.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static List<Call> calls() throws Exception {
        // The query takes no bind arguments, and get() blocks until the worker returns the rows or
        // throws an ExecutionException; the list cast is unchecked, hence the suppression.
        CallRecordDao dao = KoinJavaComponent.get(CallRecordDao.class);
        // The calls tab's query.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM fake_entity_call ORDER BY updated_at DESC", 0);
        // Room refuses the main thread.
        return (List<Call>) Executors.newSingleThreadExecutor().submit(new CallRecordQueryTask(dao, query, 0)).get();
    }

    @Test
    public void aNewContactNeedsNameAndPhoneAndGetsACallOnTheCallsTab() throws Exception {
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        activity.findViewById(R.id.add_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Without a phone number the dialog refuses.
        ((EditText) activity.contactDialog.findViewById(R.id.username_edit_text)).setText("Contact Three");
        activity.contactDialog.findViewById(R.id.save_button).performClick();
        // The refusal is only a toast; no call row may have been written.
        assertEquals(activity.getString(R.string.enter_user_info), ShadowToast.getTextOfLatestToast());
        assertEquals(0, calls().size());

        ((EditText) activity.contactDialog.findViewById(R.id.phone_number_edit_text)).setText("555 0103");
        activity.contactDialog.findViewById(R.id.save_button).performClick();
        // The adapter receives the new contact after the save, so the test polls instead of
        // reading the list at once.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        User contact = (User) ((calls.ui.ContactsAdapter) list.getAdapter()).getCurrentList().get(0);
        assertEquals("Contact Three", contact.name);
        assertEquals("555 0103", contact.phoneNumber);
        // The wrapped RuntimeException is needed because BooleanSupplier cannot throw the checked
        // exceptions that calls declares.
        idleUntil(() -> {
            try {
                return calls().size() == 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        List<Call> calls = calls();
        assertEquals(1, calls.size());
        // The call is linked to the new contact through its user id.
        assertEquals(contact.id, calls.get(0).userId);
        // An incoming voice call (the video box was not ticked).
        assertEquals(1, calls.get(0).callDirection);
    }
}
