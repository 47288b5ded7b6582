/*
 * Copies the radio group's selection into the dialog's Separator the moment it changes, mapping
 * each of the three button ids to a DateTimeSeparatorType. Nothing is saved until the dialog's
 * save button runs.
 */
package app.separator;

import android.widget.RadioGroup;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.models.DateTimeSeparatorType;

import kotlin.jvm.internal.Intrinsics;

public final class SeparatorTypeListener implements RadioGroup.OnCheckedChangeListener {
  public final SeparatorDialog dialog;

  public SeparatorTypeListener(SeparatorDialog controller) {
    this.dialog = controller;
  }

  public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    SeparatorDialog controller = this.dialog;
    Intrinsics.checkNotNullParameter(controller, "this$0");
    // An id outside the three known buttons, such as -1 when the group is cleared, leaves the type
    // unchanged.
    if (checkedId == R.id.today_radio_button) {
      controller.separator.setType(DateTimeSeparatorType.TODAY);
    } else if (checkedId == R.id.yesterday_radio_button) {
      controller.separator.setType(DateTimeSeparatorType.YESTERDAY);
    } else if (checkedId == R.id.others_radio_button) {
      controller.separator.setType(DateTimeSeparatorType.OTHER);
    }
  }
}
