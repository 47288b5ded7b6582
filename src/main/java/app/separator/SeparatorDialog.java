/*
 * Builds the separator editor by showing the Separator's type, 12/24-hour flag, date and time in
 * the layout's views and attaching a listener to each control. The radio group and buttons all act
 * on the one Separator object held here, and saving or deleting goes through the PositionRef
 * passed in. Kinds 0 to 4 given to ButtonClickListener select time, date, save, delete and close.
 */
package app.separator;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.models.DateTimeSeparatorType;
import com.ixlefen.iwhats.models.Separator;

import listeners.SwitchCheckedListener;

import kotlin.jvm.internal.Intrinsics;

import app.messages.PositionRef;

import dates.DateUtils;

/**
 * Dialog that edits the type, date and time of a {@link Separator} and saves or deletes it
 * through the {@link PositionRef}.
 */
public final class SeparatorDialog extends Dialog {
  public static final int DEFAULT_KIND = 0;
  /**
   * Shared by reference with every listener, which edit it in place rather than a copy, so changes
   * exist before save is pressed.
   */
  public final Separator separator;
  public final PositionRef controller;

  public SeparatorDialog(Context context, Separator separator, PositionRef controller) {
    super(context);
    this.separator = separator;
    this.controller = controller;
  }

  public final void updateTimeText() {
    TextView timeTextView = (TextView) findViewById(R.id.time_text_view);
    Separator separator = this.separator;
    // The pattern follows the same flag that initialises the 24-hour switch, which is checked when
    // is12Hour is false.
    String format = separator.is12Hour() ? "hh:mm a" : "HH:mm";
    timeTextView.setText(DateUtils.format(separator.getTime(), format));
  }
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Separator separator = this.separator;
    DateTimeSeparatorType type = separator.getType();
    int id;
    switch (type) {
      case OTHER: {
        id = R.id.others_radio_button;
        break;
      }
      case TODAY: {
        id = R.id.today_radio_button;
        break;
      }
      case YESTERDAY: {
        id = R.id.yesterday_radio_button;
        break;
      }
      // Any other type leaves all three radio buttons unchecked.
      default: {
        id = -1;
      }
    }
    // Checking the button before the group listener is attached keeps this initial selection from
    // calling setType.
    if (id != -1) ((RadioButton) findViewById(id)).setChecked(true);

    ((RadioGroup) findViewById(R.id.radio_group)).setOnCheckedChangeListener(new SeparatorTypeListener(this));
    ((ImageButton) findViewById(R.id.edit_time_button)).setOnClickListener(new ButtonClickListener(this, 0));
    ((ImageButton) findViewById(R.id.edit_date_button)).setOnClickListener(new ButtonClickListener(this, 1));

    Switch switchBtn = (Switch) findViewById(R.id.is_24hour_switch);
    // Likewise set before its listener is attached, so restoring the state does not fire
    // SwitchCheckedListener.
    switchBtn.setChecked(!separator.is12Hour());

    switchBtn.setOnCheckedChangeListener(new SwitchCheckedListener(this, 1));
    View addBtnView = findViewById(R.id.add_button);
    Intrinsics.checkNotNullExpressionValue(addBtnView, "findViewById(R.id.add_button)");
    Button addButton = (Button) addBtnView;

    addButton.setOnClickListener(new ButtonClickListener(this, 2));
    View deleteButtonView = findViewById(R.id.delete_button);
    Intrinsics.checkNotNullExpressionValue(deleteButtonView, "findViewById(R.id.delete_button)");
    Button deleteButton = (Button) deleteButtonView;
    deleteButton.setOnClickListener(new ButtonClickListener(this, 3));

    // Default separators get no delete button and keep the add label, with the divider hidden too;
    // other separators keep delete and relabel the add button as edit.
    if (separator.getDefault()) {
      deleteButton.setVisibility(android.view.View.GONE);
      findViewById(R.id.vertical_separator).setVisibility(android.view.View.GONE);
    } else {
      addButton.setText(this.getContext().getText(R.string.edit));
    }
    ((ImageButton) findViewById(R.id.close_button)).setOnClickListener(new ButtonClickListener(this, 4));
    ((TextView) findViewById(R.id.date_text_view)).setText(DateUtils.format(separator.getDate(), "dd/MM/yyyy"));

    // Called last so the time text is filled after every other view shows the separator's state.
    updateTimeText();
  }
}
