/*
 * Handles every button of the separator dialog by branching on the kind fixed at construction. The
 * edit kinds open a platform time or date picker seeded from the dialog's Separator and hand the
 * chosen value to a separate listener. Save and delete both call
 * MessagesCreatorFragment.updateSeparator with the PositionRef's fragment and index, then dismiss.
 * Any other kind, such as the 4 used by the close button, only dismisses.
 */
package app.separator;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.icu.util.Calendar;
import android.view.View;

import com.ixlefen.iwhats.models.Separator;

import kotlin.jvm.internal.Intrinsics;

import app.messages.DateSetListener;
import hb.MessagesCreatorFragment;
import app.messages.PositionRef;

import app.messagestyle.TimeSetHandler;

import dates.DateUtils;

/**
 * Click handler for the buttons of {@link SeparatorDialog}. {@code kind} selects the action:
 * 0 edits the time, 1 the date, 2 saves the separator, 3 deletes it and any other value
 * closes the dialog.
 */
public final class ButtonClickListener implements View.OnClickListener {
  /**
   * Fixed per instance; the dialog creates one listener per button, with kinds 0 to 4.
   */
  public final int kind;
  public final SeparatorDialog dialog;

  public ButtonClickListener(SeparatorDialog controller, int i) {
    this.kind = i;
    this.dialog = controller;
  }

  public final void onClick(android.view.View view) {
    int kind = this.kind;
    SeparatorDialog controller = this.dialog;
    switch (kind) {
      case 0:
        {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Separator separator = controller.separator;
        // HOUR_OF_DAY (11): the picker runs in 24-hour mode when asked, so afternoon times open as they are.
        int hour = DateUtils.getCalendarField(11, separator.getTime());
        int minute = DateUtils.getCalendarField(12, separator.getTime());
        // The picker follows the separator's own 12/24-hour flag, the same flag the dialog's
        // switch and time text use.
        boolean is24HourView = !separator.is12Hour();

        // getClass() here only forces a NullPointerException if the dialog has no PositionRef,
        // before any picker is built.
        controller.controller.getClass();

        TimePickerDialog timePickerDialog = new TimePickerDialog(
            controller.getContext(),
            new TimeSetHandler(controller, 1),
            hour,
            minute,
            is24HourView);

        timePickerDialog.show();
        return;
      }
      case 1:
        {
        Intrinsics.checkNotNullParameter(controller, "this$0");

        controller.controller.getClass();
        // The date picker opens on the separator's stored date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(controller.separator.getDate());

        // Calendar.YEAR, MONTH and DAY_OF_MONTH; MONTH is zero-based, which is what
        // DatePickerDialog expects, so it is passed on unadjusted.
        int year = calendar.get(1);
        int month = calendar.get(2);
        int day = calendar.get(5);

        DatePickerDialog datePickerDialog = new DatePickerDialog(
            controller.getContext(),
            new DateSetListener(controller),
            year,
            month,
            day);

        datePickerDialog.show();
        return;
      }
      case 2:
        {
        Intrinsics.checkNotNullParameter(controller, "this$0");

        PositionRef positionRef = controller.controller;
        positionRef.getClass();

        Separator separator = controller.separator;
        int position = positionRef.index;

        MessagesCreatorFragment.updateSeparator(positionRef.fragment, separator, position);
        controller.dismiss();
        return;
      }
      case 3:
        {
        Intrinsics.checkNotNullParameter(controller, "this$0");

        PositionRef positionRef = controller.controller;
        positionRef.getClass();

        // Passing null in place of the separator at the same index is the only thing that
        // separates delete from save.
        MessagesCreatorFragment.updateSeparator(positionRef.fragment, null, positionRef.index);
        controller.dismiss();
        return;
      }
      default:
        {
        Intrinsics.checkNotNullParameter(controller, "this$0");

        // Closing writes nothing back, but type changes already made by the radio listener went
        // straight into the shared Separator and stay there.
        controller.dismiss();
        return;
      }
    }
  }

}
