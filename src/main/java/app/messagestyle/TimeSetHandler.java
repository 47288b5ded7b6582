/*
 * Applies a time chosen in a TimePickerDialog to one of three targets. For the style fragment it
 * rebuilds the story's date with the chosen hour and minute, saves the story through a coroutine,
 * and shows the time in BeginTimeView. For a SeparatorDialog it sets the separator to today's date
 * at the chosen time and refreshes its text. For a Function2 it forwards the hour and minute
 * unchanged.
 */
package app.messagestyle;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.lifecycle.LiveData;

import com.ixlefen.iwhats.custom_view.BeginTimeView;

import java.util.Calendar;
import java.util.Date;

import app.model.Story;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import dates.DateUtils;
import app.separator.SeparatorDialog;

/**
 * The type of target depends on which: 0 needs a MessageStyleFragment, 1 a SeparatorDialog, and
 * any other code a Function2. A mismatched pair fails with ClassCastException.
 */
public final class TimeSetHandler implements TimePickerDialog.OnTimeSetListener {
    public final int which;
    public final Object target;

    public TimeSetHandler(Object object, int i) {
        this.which = i;
        this.target = object;
    }

    @Override
    public final void onTimeSet(TimePicker view, int actualHourOfDay, int actualMinute) {
        int i = this.which;
        Object object = this.target;
        switch (i) {
            case 0: {
                MessageStyleFragment messageStyleFragment = (MessageStyleFragment) object;
                Intrinsics.checkNotNullParameter(messageStyleFragment, "this$0");
                MessageStyleViewModel q = messageStyleFragment.getViewModel();
                LiveData storyData = q.currentStyle;
                Story story = (Story) storyData.getValue();
                Date p;
                // A story with no date is given the current time as the base before the hour and
                // minute are replaced.
                if (story == null || (p = story.dateTime) == null) {
                    p = DateUtils.now();
                }
                Story current = (Story) storyData.getValue();
                // If there is no current story nothing is saved, but BeginTimeView still shows the
                // chosen time.
                if (current != null) {
                    current.dateTime = DateUtils.withTime(p, actualHourOfDay, actualMinute);
                    // Saving starts only after dateTime has been replaced on the same story
                    // object, so the new time is what gets written.
                    q.launchLoad(null, continuation -> SaveStoryTaskKt.saveStory(q, current, continuation));
                }
                BeginTimeView beginTimeView = messageStyleFragment.beginTimeView;
                if (beginTimeView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("beginTimeView");
                    throw null;
                }
                beginTimeView.showTime(actualHourOfDay, actualMinute);
                return;
            }
            case 1: {
                SeparatorDialog timeView = (SeparatorDialog) object;
                Intrinsics.checkNotNullParameter(timeView, "$view");
                Calendar calendar = Calendar.getInstance();
                // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so today's date is kept.
                // Seconds and milliseconds are not cleared: picking 14:00 when the clock reads
                // 10:05:42 gives 14:00:42.
                calendar.set(calendar.get(1), calendar.get(2), calendar.get(5), actualHourOfDay, actualMinute);
                Date time = calendar.getTime();
                Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
                timeView.separator.setTime(time);
                // The separator is changed in place, so its text has to be refreshed afterwards.
                timeView.updateTimeText();
                return;
            }
            default: {
                Function2 handler = (Function2) object;
                Intrinsics.checkNotNullParameter(handler, "$handler");
                // The two ints are boxed to Integer for the Function2 call.
                handler.invoke(actualHourOfDay, actualMinute);
                return;
            }
        }
    }
}
