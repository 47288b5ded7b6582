/*
 * Hosts the message style screen. The constructor sets up a lazy view model built through
 * ViewModelFactory with the intent's story id. onCreate inflates the layout, forces the view model
 * into existence, and adds a MessageStyleFragment to the container on a fresh start.
 */
package com.ixlefen.iwhats.screens.message_style;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

import com.ixlefen.iwhats.R;

import app.messagestyle.MessageStyleFragment;
import app.messagestyle.MessageStyleViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.ads2.BaseAdActivity;
import app.cache2.ViewModelFactory;

public final class MessageStyleActivity extends BaseAdActivity {
    public final Lazy viewModel$delegate;

    public MessageStyleActivity() {
        // Koin builds it with the story id of the intent as its parameter.
        Function0<ParametersHolder> shared = () -> ParametersHolderKt.parametersOf(getIntent().getIntExtra("STORY_ID_KEY", 0));
        this.viewModel$delegate = LazyKt.lazy(new ViewModelFactory(this, null, null, shared, 5));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_style);

        // Reading the view model creates it before the fragment is attached.
        int type = ((MessageStyleViewModel) this.viewModel$delegate.getValue()).type;
        System.out.print(type);

        // The fragment is added only when there is no saved state; on recreation the
        // FragmentManager restores it, so no duplicate is added.
        if (savedInstanceState == null) {
            MessageStyleFragment messageStyleFragment = new MessageStyleFragment();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            FragmentTransaction aVar = supportFragmentManager.beginTransaction();
            aVar.setReorderingAllowed(true);
            aVar.add(R.id.container, messageStyleFragment, null);
            aVar.commit();
        }
    }
}
