/*
 * A ConstraintLayout that inflates the status-bar layout into itself and keeps its carrier, time,
 * battery-text and battery-icon views in fields. render copies a StatusBarModel into them: the
 * carrier text, the time as HH:mm, the battery as a percent string, and a battery drawable found
 * by resource name. The background setters are mirrored onto the inner container, so both layers
 * show the same background.
 */
package app.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.res.ResourcesCompat;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.models.StatusBarModel;

import dates.DateUtils;

public final class StatusBarView extends ConstraintLayout implements StatusBarRenderer {

  public final FrameLayout container;
  public final TextView carrierText;
  public final TextView timeText;
  public final TextView batteryPercentText;
  public final ImageView batteryImage;

  /**
   * The inflated layout must hold each of these ids with the view type it is cast to.
   */
  public StatusBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    View.inflate(context, R.layout.layout_status_bar, this);
    View containerView = findViewById(R.id.container);
    container = (FrameLayout) containerView;
    View signalImageView = findViewById(R.id.signal_image_view);
    ImageView signalImage = (ImageView) signalImageView;
    View carrierTextView = findViewById(R.id.carry_text_view);
    carrierText = (TextView) carrierTextView;
    View wifiImageView = findViewById(R.id.wifi_image_view);
    ImageView wifiImage = (ImageView) wifiImageView;
    View timeTextView = findViewById(R.id.time_text_view);
    timeText = (TextView) timeTextView;
    View batteryPercentTextView = findViewById(R.id.battery_present_text_view);
    batteryPercentText = (TextView) batteryPercentTextView;
    View batteryImageView = findViewById(R.id.battery_image_view);
    batteryImage = (ImageView) batteryImageView;
  }

  @Override
  public void render(StatusBarModel model) {
    carrierText.setText(model.getCarry());
    String timeString = DateUtils.format(model.getDate(), "HH:mm");
    timeText.setText(timeString);
    // %% yields a literal percent sign, so a battery of 37 shows as 37%.
    String batteryString = String.format("%s%%", model.getBattery());
    batteryPercentText.setText(batteryString);
    Context context = getContext();
    if (context != null) {
      // Odd battery levels are rounded up to the next even icon
      int drawableRes = context.getResources().getIdentifier(
        androidx.activity.f_2.m("ic_battery_", model.getBattery() + model.getBattery() % 2),
        "drawable",
        context.getPackageName()
      );
      // The id found by name is loaded here with no theme, e.g. a battery of 37 asks for 37 + 37 %
      // 2 = 38, while 40 stays 40.
      Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), drawableRes, null);
      batteryImage.setImageDrawable(drawable);
    }
  }

  @Override
  public void setBackgroundColor(int color) {
    super.setBackgroundColor(color);
    container.setBackgroundColor(color);
  }

  @Override
  public void setBackgroundResource(int resourceId) {
    super.setBackgroundResource(resourceId);
    container.setBackgroundResource(resourceId);
  }
}
