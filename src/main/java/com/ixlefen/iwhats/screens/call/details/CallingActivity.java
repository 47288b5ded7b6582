/*
 * Hosts a CallingFragment in a full-screen frame. onCreate inflates activity_calling, whose root
 * FrameLayout serves as both the content view and the fragment container. It then reads the
 * CallViewModel built from the intent's "call_model" parcelable and adds the fragment only on a
 * fresh start. onPostCreate later schedules the runnable held in delayedHideRunnable 100 ms ahead
 * on a handler tied to the constructing thread's looper.
 */
package com.ixlefen.iwhats.screens.call.details;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ads2.BaseAdActivity;

import callfragment.CallingFragment;

import callscreen.CallAdapterCallback;

import app.call.CallViewModel;

import com.ixlefen.iwhats.R;

import app.cache2.ViewModelFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

public final class CallingActivity extends BaseAdActivity {

    public static final int UI_ANIMATION_DELAY;

    static {
        UI_ANIMATION_DELAY = 0;
    }

    public final Handler handler = new Handler(Looper.myLooper());
    public FrameLayout fullscreenContent;
    public final CallAdapterCallback hideSystemUiRunnable = new CallAdapterCallback(this, 0);

    public FrameLayout binding;
    public final CallAdapterCallback showSystemUiRunnable = new CallAdapterCallback(this, 1);

    /**
     * Nothing is built until getValue is first called in onCreate, so the parameter lambda's
     * getIntent() call runs once the activity has its intent, not during construction.
     */
    public final Lazy lazyViewModel = LazyKt.lazy(new ViewModelFactory(this, null, null,
            (Function0<ParametersHolder>) () -> ParametersHolderKt.parametersOf(getIntent().getParcelableExtra("call_model")), 2));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(R.layout.activity_calling, null, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout rootLayout = (FrameLayout) rootView;
        // The root is also the fullscreen content frame.
        binding = rootLayout;
        setContentView(binding);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        fullscreenContent = binding;

        CallViewModel viewModel = (CallViewModel) lazyViewModel.getValue();
        var details = viewModel.model;
        String message = details.toString();
        System.out.print(message);
        // On recreation the FragmentManager restores the fragment it already holds, so adding
        // another one here would stack a second CallingFragment in the same container.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setReorderingAllowed(true);
            fragmentTransaction.add(R.id.fullscreen_content, new CallingFragment(), null);
            fragmentTransaction.commit();
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Removing before posting keeps at most one pending copy of this runnable if onPostCreate
        // runs again on the same instance.
        handler.removeCallbacks(delayedHideRunnable);
        handler.postDelayed(delayedHideRunnable, 100);
    }

    public final CallAdapterCallback delayedHideRunnable = new CallAdapterCallback(this, 2);

}
