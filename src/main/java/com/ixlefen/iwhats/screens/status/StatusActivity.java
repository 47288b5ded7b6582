package com.ixlefen.iwhats.screens.status;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.ixlefen.iwhats.R;

import app.status.StatusViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.chat.StatusFragment;

import app.ads2.BaseFullscreenActivity;
import app.cache2.ViewModelFactory;

import org.koin.core.parameter.ParametersHolderKt;

/**
 * No layout is set here, so R.id.fullscreen_content must already be in the content view when
 * onCreate runs.
 */
public final class StatusActivity extends BaseFullscreenActivity {
    /** The extra that holds the Status to show (Parcelable). */
    public static final String STATUS_KEY = "status";

    public final Lazy viewModel$delegate;

    public StatusActivity() {
        kotlin.jvm.functions.Function0 shared = () -> ParametersHolderKt.parametersOf(getIntent().getParcelableExtra(STATUS_KEY));
        this.viewModel$delegate = LazyKt.lazy(new ViewModelFactory(this, null, null, shared, 7));
    }

    /** The one StatusViewModel of this screen; its fragment reads it here. */
    public final StatusViewModel getViewModel() {
        return (StatusViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reading the view model creates it before the fragment is attached.
        getViewModel();

        if (savedInstanceState == null) {
            FragmentTransaction aVar = getSupportFragmentManager().beginTransaction();
            aVar.setReorderingAllowed(true);
            // Lookups by tag must use "WhatsappStatusFragment", not the class name.
            aVar.add(R.id.fullscreen_content, new StatusFragment(), "WhatsappStatusFragment");
            aVar.commit();
        }
    }
}
