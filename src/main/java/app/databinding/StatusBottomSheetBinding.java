/*
 * Holds the bottom sheet's views in final public fields and finds nothing itself. Every view
 * arrives through the constructor, which stores each argument unchanged.
 */
package app.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of layout_status_bottom_sheet, found once by StatusBottomSheetFragment.onCreateView.
 */
public final class StatusBottomSheetBinding {
    public final LinearLayout rootView;
    public final LinearLayout backButton;
    public final LinearLayout backgroundScaleTypeButton;
    public final LinearLayout changeBackgroundButton;
    public final ImageView eyeImageView;
    public final LinearLayout eyeLayout;
    public final TextView eyeTextView;
    public final Button fillButton;
    public final Button fitButton;
    public final LinearLayout moreLayout;
    public final TextView moreTextView;
    public final LinearLayout saveButton;

    /**
     * Seven parameters share the type LinearLayout, and the first four sit side by side, so
     * swapped arguments still compile. Callers must pass the views in exactly this order. A null
     * argument is stored as null.
     */
    public StatusBottomSheetBinding(LinearLayout rootView, LinearLayout backButton, LinearLayout backgroundScaleTypeButton,
            LinearLayout changeBackgroundButton, ImageView eyeImageView, LinearLayout eyeLayout, TextView eyeTextView,
            Button fillButton, Button fitButton, LinearLayout moreLayout, TextView moreTextView, LinearLayout saveButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.backgroundScaleTypeButton = backgroundScaleTypeButton;
        this.changeBackgroundButton = changeBackgroundButton;
        this.eyeImageView = eyeImageView;
        this.eyeLayout = eyeLayout;
        this.eyeTextView = eyeTextView;
        this.fillButton = fillButton;
        this.fitButton = fitButton;
        this.moreLayout = moreLayout;
        this.moreTextView = moreTextView;
        this.saveButton = saveButton;
    }
}
