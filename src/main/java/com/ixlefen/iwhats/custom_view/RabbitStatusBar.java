/*
 * Custom status bar that inflates its layout, checks and binds its battery, calling, separator,
 * signal, status-bar, time and wifi children, then keeps direct references for later updates.
 * render is the StatusBarRenderer entry point: it writes the model's time and passes its battery
 * level to setBatteryLevel, which picks a drawable by name. showCalling and applyNightColors
 * switch the bar to a calling look or a night tint. The background setters are mirrored onto an
 * inner container so both layers keep the same color.
 */
package com.ixlefen.iwhats.custom_view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.models.StatusBarModel;

import app.views.StatusBarListener;
import app.views.StatusBarRenderer;

import java.lang.ref.WeakReference;

import bindings.ViewBindings;

import dates.DateUtils;


import app.db.schema.WhatsAppFooterBinding;

public final class RabbitStatusBar extends ConstraintLayout implements StatusBarRenderer {

    public static final int DEFAULT_STATE = 0;

    public final WhatsAppFooterBinding binding;
    public final ConstraintLayout container;
    /**
     * Held weakly so this view does not keep the listener reachable; it is set through
     * setStatusBarListener.
     */
    public WeakReference listener;
    public final ImageView signalImageView;
    public final ImageView wifiImageView;
    public final TextView timeTextView;
    public final ImageView batteryImageView;
    public final View separatorView;

    public RabbitStatusBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(context, R.layout.layout_status_bar_new, this);
        // i tracks the id being looked up, so the exception at the end names the first missing
        // child. Every failed check falls through to that single throw, including a missing wifi
        // image.
        int i = R.id.battery_image_view;
        ImageView batteryImage = (ImageView) ViewBindings.findChildViewById(R.id.battery_image_view, this);
        if (batteryImage != null) {
            i = R.id.calling_layout;
            FrameLayout callingFrame = (FrameLayout) ViewBindings.findChildViewById(R.id.calling_layout, this);
            if (callingFrame != null) {
                i = R.id.separator_view;
                View separator = ViewBindings.findChildViewById(R.id.separator_view, this);
                if (separator != null) {
                    i = R.id.signal_image_view;
                    ImageView signalImage = (ImageView) ViewBindings.findChildViewById(R.id.signal_image_view, this);
                    if (signalImage != null) {
                        i = R.id.status_bar_layout;
                        ConstraintLayout statusBarLayout = (ConstraintLayout) ViewBindings.findChildViewById(R.id.status_bar_layout, this);
                        if (statusBarLayout != null) {
                            i = R.id.time_text_view;
                            TextView timeText = (TextView) ViewBindings.findChildViewById(R.id.time_text_view, this);
                            if (timeText != null) {
                                i = R.id.wifi_image_view;
                                ImageView wifiImage = (ImageView) ViewBindings.findChildViewById(R.id.wifi_image_view, this);
                                if (wifiImage != null) {
                                    this.binding = new WhatsAppFooterBinding(this, batteryImage, callingFrame, this, separator, signalImage, statusBarLayout, timeText, wifiImage);
                                    // The container is found outside the checks above. It must be
                                    // assigned before setBackgroundColor or setBackgroundResource
                                    // run, since both overrides forward to it.
                                    View foundContainer = findViewById(R.id.container);
                                    this.container = (ConstraintLayout) foundContainer;
                                    this.container.setBackgroundColor(context.getResources().getColor(R.color.secondarySystemBackground, null));
                                    // These views are the same ones the binding holds, fetched
                                    // again so later methods reach them through plain fields.
                                    View foundSignal = findViewById(R.id.signal_image_view);
                                    this.signalImageView = (ImageView) foundSignal;
                                    View foundWifi = findViewById(R.id.wifi_image_view);
                                    this.wifiImageView = (ImageView) foundWifi;
                                    View foundTime = findViewById(R.id.time_text_view);
                                    this.timeTextView = (TextView) foundTime;
                                    View foundBattery = findViewById(R.id.battery_image_view);
                                    this.batteryImageView = (ImageView) foundBattery;
                                    View foundSeparator = findViewById(R.id.separator_view);
                                    this.separatorView = foundSeparator;
                                    // Visibility 4 (INVISIBLE) keeps the separator's space, while
                                    // 8 (GONE) takes the calling frame out of the layout until
                                    // showCalling shows it.
                                    this.separatorView.setVisibility(4);
                                    getCallingLayout().setVisibility(8);
                                    // The time's click (sidesheet/e_2 kind 5) edits a conversation title that this tree
                                    // lacks; it stays in e_2.
                                    return;
                                }
                            } else {
                                i = R.id.time_text_view;
                            }
                        }
                    } else {
                        i = R.id.signal_image_view;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    @Override
    public final void render(StatusBarModel statusBarModel) {
        // The model's date is printed in 24-hour form, for example 14:05, and the battery drawable
        // is refreshed on every render.
        this.timeTextView.setText(DateUtils.format(statusBarModel.getDate(), "HH:mm"));
        setBatteryLevel(statusBarModel.getBattery());
    }

    public final void showCalling() {
        // This goes through the overridden setBackgroundColor, so the inner container also turns
        // clear. The time label is removed with GONE so the calling frame takes its place.
        setBackgroundColor(getContext().getColor(R.color.clear));
        getCallingLayout().setVisibility(0);
        this.timeTextView.setVisibility(8);
    }

    public final void applyNightColors() {
        // Image tints use the color state list, while the text takes a single color resolved from
        // the same resource, so all four elements share the night label color.
        ColorStateList colorStateList = ContextCompat.getColorStateList(getContext(), R.color.labelNight);
        int color = getContext().getResources().getColor(R.color.labelNight, null);
        this.signalImageView.setImageTintList(colorStateList);
        this.wifiImageView.setImageTintList(colorStateList);
        this.timeTextView.setTextColor(color);
        this.batteryImageView.setImageTintList(colorStateList);
    }

    private final FrameLayout getCallingLayout() {
        return (FrameLayout) this.binding.callingLayout;
    }

    @Override
    public void setBackgroundColor(int i) {
        super.setBackgroundColor(i);
        this.container.setBackgroundColor(i);
    }

    @Override
    public void setBackgroundResource(int i) {
        super.setBackgroundResource(i);
        this.container.setBackgroundResource(i);
    }

    /**
     * Builds the drawable name from the level: 37 gives 37 % 2 + 37 = 38 and loads ic_battery_38,
     * while 40 stays ic_battery_40. getIdentifier returns 0 when the package has no drawable of
     * that name. With a null context nothing changes.
     */
    public final void setBatteryLevel(int i) {
        Context context = getContext();
        if (context != null) {
            // odd levels are rounded up to the next even drawable
            int identifier = context.getResources().getIdentifier("ic_battery_" + (i % 2 + i), "drawable", context.getPackageName());
            Resources resources = context.getResources();
            Drawable drawable = ResourcesCompat.getDrawable(resources, identifier, null);
            this.batteryImageView.setImageDrawable(drawable);
        }
    }

    /**
     * Replaces any earlier listener, and only a weak reference is kept.
     */
    public final void setStatusBarListener(StatusBarListener statusBarListener) {
        this.listener = new WeakReference<>(statusBarListener);
    }
}
