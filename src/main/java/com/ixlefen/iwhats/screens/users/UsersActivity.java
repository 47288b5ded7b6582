package com.ixlefen.iwhats.screens.users;

import android.os.Bundle;

import androidx.fragment.app.a_2;
import androidx.fragment.app.z0_2;
import androidx.lifecycle.i_2;

import com.ixlefen.iwhats.R;

import h7.m_2;

import app.usecase.UserListFragment;
import app.usecase.UserListViewModel;

import vd.d_2;

import app.ads2.BaseAdActivity;
import app.cache2.ViewModelFactory;

/**
 * Hosts UserListFragment. It is the only screen here that overrides shouldShowAd, and it returns
 * false.
 */
public final class UsersActivity extends BaseAdActivity {
    public final d_2 viewModel$delegate;

    public UsersActivity() {
        i_2 shared = new i_2(this, 20);
        this.viewModel$delegate = m_2.R(new ViewModelFactory(this, null, null, shared, 8));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_users);

        // Reading the view model creates it before the fragment is attached.
        int groupId = ((UserListViewModel) this.viewModel$delegate.getValue()).groupId;
        System.out.print(groupId);

        // Adds the fragment only on first creation, since on recreation the fragment manager
        // restores it; adding again would show two lists.
        if (savedInstanceState == null) {
            UserListFragment userListFragment = new UserListFragment();
            z0_2 supportFragmentManager = r();
            m_2.s(supportFragmentManager, "supportFragmentManager");
            a_2 aVar = new a_2(supportFragmentManager);
            aVar.p = true;
            aVar.c(R.id.container, userListFragment, null, 1);
            aVar.f();
        }
    }

    @Override
    public final boolean shouldShowAd() {
        return false;
    }
}
