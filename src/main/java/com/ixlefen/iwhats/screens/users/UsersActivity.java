/*
 * Hosts the user list for a story. A lazy view model is built through ViewModelFactory with the
 * intent's story id. onCreate creates the view model before adding a UserListFragment on a fresh
 * start, and the screen answers false to the base class's shouldShowAd check.
 */
package com.ixlefen.iwhats.screens.users;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

import com.ixlefen.iwhats.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.usecase.UserListFragment;
import app.usecase.UserListViewModel;

import app.ads2.BaseAdActivity;
import app.cache2.ViewModelFactory;

public final class UsersActivity extends BaseAdActivity {
    public final Lazy viewModel$delegate;

    public UsersActivity() {
        // Koin builds it with the story id of the intent as its parameter.
        Function0<ParametersHolder> shared = () -> ParametersHolderKt.parametersOf(getIntent().getIntExtra("STORY_ID_KEY", 0));
        this.viewModel$delegate = LazyKt.lazy(new ViewModelFactory(this, null, null, shared, 8));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_users);

        // Reading the view model creates it before the fragment is attached.
        int groupId = ((UserListViewModel) this.viewModel$delegate.getValue()).groupId;
        System.out.print(groupId);

        // Skipped on recreation, because the FragmentManager has already restored the fragment;
        // adding it again would create a duplicate list.
        if (savedInstanceState == null) {
            UserListFragment userListFragment = new UserListFragment();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            FragmentTransaction aVar = supportFragmentManager.beginTransaction();
            aVar.setReorderingAllowed(true);
            aVar.add(R.id.container, userListFragment, null);
            aVar.commit();
        }
    }

    /**
     * Overrides the BaseAdActivity hook so that this screen always reports false.
     */
    @Override
    public final boolean shouldShowAd() {
        return false;
    }
}
