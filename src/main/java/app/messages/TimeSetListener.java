/*
 * A time-picker listener that sets the time of the message at the stored index. It marks that
 * index as selected and writes today's date with the picked hour and minute into the message's
 * updatedDate. It then launches RemoveItemSuspend on the view model with that message.
 */
package app.messages;

import hb.MessagesCreatorFragment;

import android.app.TimePickerDialog;
import android.icu.util.Calendar;
import android.widget.TimePicker;

import app.model.Message;
import kotlin.jvm.internal.Intrinsics;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final MessagesCreatorFragment owner;
    public final int index;

    public TimeSetListener(MessagesCreatorFragment owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        int noRequest = MessagesCreatorFragment.NO_REQUEST;
        MessagesCreatorFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        StoryViewModel viewModel = this$0.getViewModel();
        int position = this.index;
        viewModel.selectedIndex = position;
        // The index must lie within messages, or get throws.
        Message message = (Message) viewModel.messages.get(position);

        // The Calendar starts at the current moment, so the date, seconds and milliseconds stay
        // current. Field 11 is HOUR_OF_DAY and 12 is MINUTE, so picking 14:05 at 09:30:12 gives
        // today at 14:05:12.
        Calendar instance = Calendar.getInstance();
        instance.set(11, hour);
        instance.set(12, minute);
        message.updatedDate = instance.getTime();
        // The message is changed in place before the load is launched.
        viewModel.launchLoad(null, c -> RemoveItemSuspendKt.RemoveItemSuspend(message, viewModel, c));
    }
}
