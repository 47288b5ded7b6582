/*
 * Sets up a call screen from activity_received_call and drives it from a CallViewModel built from
 * the intent's "call_model" parcelable. onCreate resolves every required view of the lock-screen,
 * calling, accept-calling and prepare-calling sub-layouts into one ItemBinding. It fills the
 * status bar with the network operator name and a battery icon, puts the user's display name into
 * both name fields, and points both blur views at the background container. It then observes the
 * view model's stateOut and posts two CallStateTask steps on the view model's handler at 1.5 s and
 * 3 s. onTouch gives the calling-layout views a pressed tint, and onDestroy clears pending posts
 * and releases any CallTimer or MediaPlayer stored in the fields.
 */
package com.ixlefen.iwhats.screens.call.receivedCall;

import android.content.res.Resources;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.b_2;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.u4_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.k_2;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBindings;

import app.ads2.BaseAdActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.custom_view.HomeIndicators;
import com.ixlefen.iwhats.custom_view.RabbitStatusBar;
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText;

import eightbitlab.com.blurview.BlurAlgorithm;
import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.BlurViewFacade;
import eightbitlab.com.blurview.RenderEffectBlur;
import eightbitlab.com.blurview.RenderScriptBlur;

import app.call.CallClickListener;
import app.call.CallScreenTask;
import app.call.CallStateTask;
import app.call.CallTimer;
import app.call.CallViewModel;

import app.cache2.ViewModelFactory;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

import calls.ui.CallModel;

import screenbinding.ItemBinding;

import whatsnew.WhatsNewBinding;

public final class ReceivedCallActivity extends BaseAdActivity implements View.OnTouchListener {
    public static final int UI_ANIMATION_DELAY;

    static {
        UI_ANIMATION_DELAY = 0;
    }

    public final Handler handler;
    public ItemBinding binding;
    public final Lazy lazyViewModel;

    public MediaPlayer mediaPlayer;
    public CallTimer ringtone;

    public final CallViewModel getViewModel()  {
        return (CallViewModel) lazyViewModel.getValue();
    }

    /**
     * The lazy holds only an initializer, so the view model and its getIntent() read happen on the
     * first getViewModel call in onCreate, not here.
     */
    public ReceivedCallActivity() {
        handler = new Handler(Looper.myLooper());
        hideSystemUiRunnable = new CallScreenTask(this, 0);
        showSystemUiRunnable = new CallScreenTask(this, 1);
        delayedHideRunnable = new CallScreenTask(this, 2);
        // The view model's parameter is the CallModel the calls tab put in the intent.
        lazyViewModel = LazyKt.lazy(new ViewModelFactory(this, null, null,
                (Function0<ParametersHolder>) () -> ParametersHolderKt.parametersOf(getIntent().getParcelableExtra("call_model")), 2));
    }

    // Finds a child view or fails the same way generated view bindings do
    private static View requireView(View parent, int id) {
        View child = ViewBindings.findChildViewById(parent, id);
        if (child == null) {
            // The message carries the full resource name in package:type/entry form, which
            // identifies the exact layout id that was absent.
            String resourceName = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(R.layout.activity_received_call, null, false);

        // Ids such as blurView, declineButton, nameTextView and timeTextView repeat across
        // sub-layouts, so each is looked up inside its own sub-layout root rather than from the
        // screen root.
        View acceptCallingView = requireView(rootView, R.id.acceptCallingLayout);
        BlurView acceptBlurView = (BlurView) requireView(acceptCallingView, R.id.blurView);
        ConstraintLayout acceptCallingRoot = (ConstraintLayout) acceptCallingView;
        ImageView acceptDeclineButton = (ImageView) requireView(acceptCallingView, R.id.declineButton);
        DisabledEmojiEditText acceptNameText = (DisabledEmojiEditText) requireView(acceptCallingView, R.id.nameTextView);
        ImageView speakerImageView = (ImageView) requireView(acceptCallingView, R.id.speakerImageView);
        TextView acceptTimeText = (TextView) requireView(acceptCallingView, R.id.timeTextView);
        u4_2 acceptCallingBinding = new u4_2(acceptCallingRoot, acceptBlurView, acceptCallingRoot, acceptDeclineButton,
                acceptNameText, speakerImageView, acceptTimeText);

        FrameLayout backgroundContainer = (FrameLayout) requireView(rootView, R.id.backgroundContainer);

        View callingView = requireView(rootView, R.id.callingLayout);
        ImageView acceptButton = (ImageView) requireView(callingView, R.id.acceptButton);
        BlurView callingBlurView = (BlurView) requireView(callingView, R.id.blurView);
        FrameLayout callingContent = (FrameLayout) requireView(callingView, R.id.callingLayout);
        FrameLayout callingRoot = (FrameLayout) callingView;
        ImageView declineButton = (ImageView) requireView(callingView, R.id.declineButton);
        DisabledEmojiEditText nameText = (DisabledEmojiEditText) requireView(callingView, R.id.nameTextView);
        TextView subtitleText = (TextView) requireView(callingView, R.id.subtitleTextView);
        b_2 callingBinding = new b_2(callingRoot, acceptButton, callingBlurView, callingContent, callingRoot,
                declineButton, nameText, subtitleText);

        ConstraintLayout screenRoot = (ConstraintLayout) rootView;
        HomeIndicators homeIndicator = (HomeIndicators) requireView(rootView, R.id.homeIndicator);
        ImageView imageView = (ImageView) requireView(rootView, R.id.imageView);

        View lockScreenView = requireView(rootView, R.id.lockScreenLayout);
        ImageView cameraImageView = (ImageView) requireView(lockScreenView, R.id.camera_image_view);
        ConstraintLayout lockScreenRoot = (ConstraintLayout) lockScreenView;
        TextView dateText = (TextView) requireView(lockScreenView, R.id.date_text_view);
        ImageView flashImageView = (ImageView) requireView(lockScreenView, R.id.flash_image_view);
        ImageView lockImageView = (ImageView) requireView(lockScreenView, R.id.lockImageView);
        TextView lockTimeText = (TextView) requireView(lockScreenView, R.id.timeTextView);
        u4_2 lockScreenBinding = new u4_2(lockScreenRoot, cameraImageView, lockScreenRoot, dateText, flashImageView,
                lockImageView, lockTimeText);

        View overlayView = requireView(rootView, R.id.overlayView);

        View prepareCallingView = requireView(rootView, R.id.prepareCallingLayout);
        TextView bottomText = (TextView) requireView(prepareCallingView, R.id.bottomTextView);
        FrameLayout prepareCallingRoot = (FrameLayout) prepareCallingView;
        WhatsNewBinding prepareCallingBinding = new WhatsNewBinding(prepareCallingRoot, bottomText, prepareCallingRoot, 3);

        RabbitStatusBar statusBar = (RabbitStatusBar) requireView(rootView, R.id.statusBar);

        // Every lookup happens before setContentView, so a missing view throws before anything is
        // shown.
        binding = new ItemBinding(screenRoot, acceptCallingBinding, backgroundContainer, callingBinding, screenRoot,
                homeIndicator, imageView, lockScreenBinding, overlayView, prepareCallingBinding, statusBar);
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        fullscreenContent = (ConstraintLayout) binding.fullscreenContent;

        ((ImageView) ((b_2) binding.callingLayout).f).setOnTouchListener(this);

        ((ImageView) ((b_2) binding.callingLayout).f).setOnClickListener(new CallClickListener(this, 0));

        ((ImageView) ((b_2) binding.callingLayout).b).setOnClickListener(new CallClickListener(this, 1));

        ((ImageView) ((b_2) binding.callingLayout).b).setOnTouchListener(this);

        ((ImageView) ((u4_2) binding.acceptCallingLayout).f).setOnClickListener(new CallClickListener(this, 2));

        RabbitStatusBar statusBarView = (RabbitStatusBar) binding.statusBar;
        // "phone" is the TELEPHONY_SERVICE key; the operator name can be an empty string when no
        // network is registered.
        String networkOperatorName = ((TelephonyManager) statusBarView.getContext().getSystemService("phone"))
                .getNetworkOperatorName();
        // The lock screen shows the carrier where the bar shows the time.
        statusBarView.timeTextView.setText(networkOperatorName);
        // 0 is View.VISIBLE.
        statusBarView.signalImageView.setVisibility(0);
        // The float is truncated, then rounded up to even: 37.6 becomes 37, 37 % 2 + 37 = 38,
        // giving "ic_battery_38"; a level of 40 stays "ic_battery_40".
        int batteryLevel = (int) com.facebook.imageutils.c_2.k(statusBarView.getContext()).floatValue();
        // Odd battery levels are rounded up to the next even icon
        String batteryIconName = "ic_battery_" + (batteryLevel % 2 + batteryLevel);
        // getIdentifier returns 0 when no drawable has that name, so an ic_battery_ drawable has
        // to exist for each even level this can produce.
        int identifier = statusBarView.getContext().getResources().getIdentifier(batteryIconName, "drawable",
                statusBarView.getContext().getPackageName());
        Resources resources = statusBarView.getContext().getResources();
        Drawable drawable = ResourcesCompat.getDrawable(resources, identifier, null);
        statusBarView.batteryImageView.setImageDrawable(drawable);
        statusBarView.setBackgroundColor(getColor(R.color.clear));
        statusBarView.applyNightColors();

        CallViewModel viewModel = getViewModel();
        LiveData stateOut = viewModel.stateOut;
        k_2 stateObserver = new k_2(this, 8);
        // Bound to this activity's lifecycle, the observer gets updates only while the screen is
        // at least started and is removed when it is destroyed.
        stateOut.observe(this, state -> stateObserver.invoke(state));

        CallModel details = viewModel.model;

        ((DisabledEmojiEditText) ((b_2) binding.callingLayout).g).setText(details.user.getDisplayName(this));
        ((DisabledEmojiEditText) ((u4_2) binding.acceptCallingLayout).g).setText(details.user.getDisplayName(this));

        BlurView[] blurViews = new BlurView[2];
        blurViews[0] = (BlurView) ((b_2) binding.callingLayout).c;
        blurViews[1] = (BlurView) ((u4_2) binding.acceptCallingLayout).c;
        for (BlurView blurView : (List<BlurView>) CollectionsKt.listOf(blurViews)) {
            // Each blur view gets its own algorithm instance: RenderEffectBlur on API 31 and
            // above, RenderScriptBlur otherwise. Both blur what is drawn in backgroundContainer.
            BlurAlgorithm blurAlgorithm = Build.VERSION.SDK_INT >= 31 ? new RenderEffectBlur() : new RenderScriptBlur(this);
            FrameLayout flView = (FrameLayout) binding.backgroundContainer;
            BlurViewFacade controller = blurView.setupWith(flView, blurAlgorithm);
            // The facade invalidates only on a real change, which avoids an extra redraw.
            controller.setOverlayColor(getColor(R.color.black_overlay));
            controller.setBlurEnabled(true);
        }

        Handler viewModelHandler = viewModel.handler;
        // Both delays count from this point, so the second step runs 1.5 s after the first;
        // onDestroy drops whichever of them has not run yet.
        viewModelHandler.postDelayed(new CallStateTask(viewModel, 2), 1500L);
        viewModelHandler.postDelayed(new CallStateTask(viewModel, 3), 3000L);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every pending runnable and message on the view model's handler,
        // including the two CallStateTask posts from onCreate.
        getViewModel().handler.removeCallbacksAndMessages(null);
        if (ringtone != null) {
            ringtone.cancel();
        }
        if (mediaPlayer != null) {
            // The isPlaying check limits stop to a player that is playing. Nulling the field after
            // release keeps it from pointing at a released player.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        handler.removeCallbacks(delayedHideRunnable);
        handler.postDelayed(delayedHideRunnable, 100);
    }

    public ConstraintLayout fullscreenContent;
    public final CallScreenTask hideSystemUiRunnable;
    public final CallScreenTask showSystemUiRunnable;
    public final CallScreenTask delayedHideRunnable;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A touch with no view or event is still reported as consumed.
        if (v == null || event == null) {
            return true;
        }
        // Returning true for every event consumes the gesture, so the view's own click detection
        // never runs. The CallClickListener set on the same view is reached only through
        // callOnClick on an ACTION_UP inside its bounds. Other actions leave the tint as it is.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                Drawable drawable = ((ImageView) v).getBackground();
                // From API 29 the tint uses a BlendModeColorFilter; earlier versions use the
                // PorterDuff overload with the same SRC_ATOP mode and black_overlay color.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    android.graphics.BlendMode mode = android.graphics.BlendMode.SRC_ATOP;
                    drawable.setColorFilter(new BlendModeColorFilter(
                            getResources().getColor(R.color.black_overlay, null), mode));
                } else {
                    drawable.setColorFilter(getResources().getColor(R.color.black_overlay, null), PorterDuff.Mode.SRC_ATOP);
                }
                break;
            }
            case MotionEvent.ACTION_UP:

                // Coordinates are relative to the view. For a 120 by 120 view, lifting at x = 130
                // falls outside, so the tint is cleared and no click fires; lifting at (60, 60)
                // calls the click listener.
                if (event.getX() < 0F || event.getX() > v.getMeasuredWidth() || event.getY() < 0F || event.getY() > v.getMeasuredHeight()) {
                    ((ImageView) v).getBackground().clearColorFilter();
                    v.invalidate();
                } else {
                    v.callOnClick();
                }
                break;
        }
        return true;
    }
}
