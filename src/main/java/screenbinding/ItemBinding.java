/*
 * Holds the views of one screen layout as final public fields, filled once by the constructor and
 * never looked up here, so whoever builds it must pass every view already found. Nested layouts
 * arrive as their own binding objects, for example prepareCallingLayout as a WhatsNewBinding, and
 * getRoot hands back the top-level ConstraintLayout to use as the screen's content.
 */
package screenbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.u4_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.support.v4.media.b_2;

import whatsnew.WhatsNewBinding;

/**
 * Binding of activity_received_call.
 */
public final class ItemBinding {
    public final ConstraintLayout rootView;
    public final u4_2 acceptCallingLayout;
    public final FrameLayout backgroundContainer;
    public final b_2 callingLayout;
    public final ConstraintLayout fullscreenContent;
    public final View homeIndicator;
    public final ImageView imageView;
    public final u4_2 lockScreenLayout;
    public final View overlayView;
    public final WhatsNewBinding prepareCallingLayout;
    public final View statusBar;

    /**
     * acceptCallingLayout and lockScreenLayout share the type u4_2, and several arguments are
     * plain Views, so only the argument order keeps them apart; swapping two of them at a call
     * site still compiles.
     */
    public ItemBinding(ConstraintLayout rootView, u4_2 acceptCallingLayout, FrameLayout backgroundContainer,
                       b_2 callingLayout, ConstraintLayout fullscreenContent, View homeIndicator, ImageView imageView,
                       u4_2 lockScreenLayout, View overlayView, WhatsNewBinding prepareCallingLayout, View statusBar) {
        this.rootView = rootView;
        this.acceptCallingLayout = acceptCallingLayout;
        this.backgroundContainer = backgroundContainer;
        this.callingLayout = callingLayout;
        this.fullscreenContent = fullscreenContent;
        this.homeIndicator = homeIndicator;
        this.imageView = imageView;
        this.lockScreenLayout = lockScreenLayout;
        this.overlayView = overlayView;
        this.prepareCallingLayout = prepareCallingLayout;
        this.statusBar = statusBar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
