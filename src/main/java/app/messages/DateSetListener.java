/*
 * Receives the date picked in a DatePickerDialog and stores it on the Separator held by a
 * SeparatorDialog. It then shows that date back in the dialog's date text view, formatted as
 * day/month/year.
 */
package app.messages;

import android.app.DatePickerDialog;

import kotlin.jvm.internal.Intrinsics;
import android.widget.DatePicker;
import android.widget.TextView;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.models.Separator;

import app.separator.SeparatorDialog;
import dates.DateUtils;

import java.util.Calendar;
import java.util.Date;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final SeparatorDialog view;

    public DateSetListener(SeparatorDialog separatorDialog) {
        view = separatorDialog;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        SeparatorDialog view2 = view;
        Intrinsics.checkNotNullParameter(view2, "$view");
        Calendar instance = Calendar.getInstance();
        // The picker's month is zero-based, as Calendar.set expects, so it is passed unchanged.
        // The time of day stays whatever getInstance returned when the callback ran.
        instance.set(i, i2, i3);
        Date time = instance.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
        Separator separator = view2.separator;
        separator.setDate(time);
        TextView textView = (TextView) view2.findViewById(R.id.date_text_view);
        // The text is formatted from the date read back from the separator, so the view shows what
        // was actually stored.
        Date date = separator.getDate();
        textView.setText(DateUtils.format(date, "dd/MM/yyyy"));
    }
}
