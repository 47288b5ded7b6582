/*
 * A LinearLayout that only inflates the watermark layout into itself, with no attributes or logic.
 */
package app.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ixlefen.iwhats.R;

public final class WatermarkView extends LinearLayout {

  public WatermarkView(Context context) {
    super(context, null);
    View.inflate(context, R.layout.watermark_layout, this);
  }
}
