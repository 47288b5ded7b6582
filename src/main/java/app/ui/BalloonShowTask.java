/*
 * Shows a pair of balloon popups when run, but only if the anchor balloon's f check on the anchor
 * returns true. It then marks the balloon, schedules auto-dismiss, and measures and sizes the body
 * window. Next it styles the arrow and defers its positioning, then picks the overlay and body
 * animation styles. Finally it drops the sub-balloon's body window below subAnchor, centred
 * horizontally and shifted by the given offsets.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.u4_2;
import androidx.emoji2.text.o_2;

import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.radius.RadiusLayout;
import com.skydoves.balloon.vectortext.VectorTextView;
import com.ixlefen.iwhats.R;

import compat.ImageTint;
import h7.m_2;
import util.AdFrequency;

import java.util.Arrays;

public final class BalloonShowTask implements Runnable {
    public final Balloon anchorBalloon;
    public final View anchor;
    public final View[] subAnchorList;
    public final Balloon subAnchorBalloon;
    public final View subAnchor;
    public final int xOff;
    public final int yOff;

    public BalloonShowTask(Balloon anchorBalloon, View anchor, View[] subAnchorList, Balloon subAnchorBalloon, View subAnchor, int xOff, int yOff) {
        this.anchorBalloon = anchorBalloon;
        this.anchor = anchor;
        this.subAnchorList = subAnchorList;
        this.subAnchorBalloon = subAnchorBalloon;
        this.subAnchor = subAnchor;
        this.xOff = xOff;
        this.yOff = yOff;
    }

    @Override
    public final void run() {
        Balloon balloon = anchorBalloon;
        View anchor = this.anchor;
        Boolean bool = balloon.f(anchor);
        if (!bool) {
            // A false result is turned into null, so false and null share the one skip path below.
            bool = null;
        }
        if (bool != null) {
            bool.booleanValue();
            BalloonConfig builder = balloon.b;
            builder.getClass();
            balloon.f = true;
            long autoDismissDuration = builder.autoDismissDuration;
            // With an auto-dismiss duration of -1 no dismiss is scheduled, and any other value
            // posts the dismiss task after that many milliseconds.
            if (autoDismissDuration != -1) {
                ((Handler) balloon.r.getValue()).postDelayed((DismissTask) balloon.s.getValue(), autoDismissDuration);
            }
            builder.getClass();
            u4_2 balloonBinding = balloon.c;
            VectorTextView balloonText = (VectorTextView) balloonBinding.g;
            m_2.s(balloonText, "binding.balloonText");
            RadiusLayout balloonCard = (RadiusLayout) balloonBinding.e;
            m_2.s(balloonCard, "binding.balloonCard");
            balloon.m(balloonText, balloonCard);
            // Measuring with 0, 0 (unspecified) lets the content report its natural size before
            // the window width and height are set from k() and j().
            balloonBinding.b().measure(0, 0);
            PopupWindow bodyWindow = balloon.d;
            bodyWindow.setWidth(balloon.k());
            bodyWindow.setHeight(balloon.j());
            ((VectorTextView) balloonBinding.g).setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            AppCompatImageView balloonArrowImage = (AppCompatImageView) balloonBinding.d;
            int arrowSize = builder.arrowSize;
            // The arrow is a square with arrowSize on each side and no padding.
            balloonArrowImage.setLayoutParams(new FrameLayout.LayoutParams(arrowSize, arrowSize));
            balloonArrowImage.setAlpha(builder.arrowAlpha);
            balloonArrowImage.setPadding(0, 0, 0, 0);
            int i = builder.arrowColor;
            // An arrowColor of Integer.MIN_VALUE counts as unset, so the arrow takes the balloon's
            // background colour instead.
            ImageTint.setTintList(balloonArrowImage, i != Integer.MIN_VALUE ? ColorStateList.valueOf(i) : ColorStateList.valueOf(builder.backgroundColor));
            balloonArrowImage.setOutlineProvider(ViewOutlineProvider.BOUNDS);
            ((RadiusLayout) balloonBinding.e).post(new o_2(balloon, anchor, balloonArrowImage, 7));
            balloon.l();
            // Integer.MIN_VALUE marks the overlay style as not set. In that case only mapping case
            // 1 gets the fade style, and every other overlay animation gets the normal one.
            if (builder.overlayAnimationStyle == Integer.MIN_VALUE) {
                switch (OverlayAnimationSwitch.mapping[AdFrequency.ordinal(builder.overlayAnimation)]) {
                    case 1: 
                        balloon.e.setAnimationStyle(R.style.Balloon_Fade_Anim);
                        break;
                    default: 
                        balloon.e.setAnimationStyle(R.style.Balloon_Normal_Anim);
                        break;
                }
            } else {
                balloon.e.setAnimationStyle(builder.animationStyle);
            }
            View[] subAnchors = subAnchorList;
            Arrays.copyOf(subAnchors, subAnchors.length);
            builder.getClass();
            builder.getClass();
            int n = builder.animationStyle;
            // With no custom animation style, the body animation's ordinal picks one of five
            // built-in styles, and an ordinal outside 0 to 4 leaves the window's style unchanged.
            if (n == Integer.MIN_VALUE) {
                switch (AdFrequency.ordinal(builder.bodyAnimation)) {
                    case 0: 
                        bodyWindow.setAnimationStyle(R.style.Balloon_Normal_Anim);
                        break;
                    case 1: 
                        bodyWindow.setAnimationStyle(R.style.Balloon_Elastic_Anim);
                        break;
                    case 2: 
                        bodyWindow.setAnimationStyle(R.style.Balloon_Fade_Anim);
                        break;
                    case 3: 
                        View contentView = bodyWindow.getContentView();
                        m_2.s(contentView, "bodyWindow.contentView");
                        // The reveal case starts the content invisible (4) and posts a task given
                        // revealDuration, while the window itself uses the dispose style.
                        contentView.setVisibility(4);
                        contentView.post(new com.google.android.material.datepicker.h_2(contentView, builder.revealDuration, 1));
                        bodyWindow.setAnimationStyle(R.style.Balloon_Normal_Dispose_Anim);
                        break;
                    case 4: 
                        bodyWindow.setAnimationStyle(R.style.Balloon_Overshoot_Anim);
                        break;
                }
            } else {
                bodyWindow.setAnimationStyle(n);
            }
            ((FrameLayout) balloonBinding.c).post(new CallAdapterCallback(balloon, 0));
            Balloon subBalloon = subAnchorBalloon;
            PopupWindow subBodyWindow = subBalloon.d;
            int sign = subBalloon.b.xOffsetSign;
            // Centres the sub-balloon over subAnchor. A 200 px wide anchor and a k() of 120 give
            // 100 - 60 = 40, and with xOff 10 and sign -1 the window is shown at an x offset of
            // -50.
            int xOffSub = subAnchor.getMeasuredWidth() / 2 - subBalloon.k() / 2;
            subBodyWindow.showAsDropDown(subAnchor, (xOffSub + xOff) * sign, yOff);
        }
    }
}
