/*
 * Custom view that inflates the home indicator layout, exposes its indicator image for callers to
 * change, and hides the swipe-up label on creation.
 */
package com.ixlefen.iwhats.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlefen.iwhats.R;

public final class HomeIndicators extends ConstraintLayout {

  public final ImageView indicatorImageView;

  public HomeIndicators(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    View.inflate(context, R.layout.layout_home_indicators, this);
    View indicatorView = findViewById(R.id.indicator_image_view);
    this.indicatorImageView = (ImageView) indicatorView;
    // Visibility 4 is INVISIBLE, so the label keeps its space in the layout while not being drawn.
    View swipeUpView = findViewById(R.id.swipe_up_text_view);
    ((TextView) swipeUpView).setVisibility(4);
  }
}
