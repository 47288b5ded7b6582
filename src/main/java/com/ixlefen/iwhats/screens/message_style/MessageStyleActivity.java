package com.ixlefen.iwhats.screens.message_style;

import android.os.Bundle;

import androidx.fragment.app.a_2;
import androidx.fragment.app.z0_2;

import com.ixlefen.iwhats.R;

import app.messagestyle.MessageStyleFragment;
import app.messagestyle.MessageStyleViewModel;

import h7.m_2;

import vd.d_2;

import app.ads2.BaseAdActivity;
import app.cache2.ViewModelFactory;

/**
 * Shows MessageStyleFragment; the view model comes from a lazy delegate set up in the constructor.
 */
public final class MessageStyleActivity extends BaseAdActivity {
    public final d_2 viewModel$delegate;

    public MessageStyleActivity() {
        androidx.lifecycle.i_2 shared = new androidx.lifecycle.i_2(this, 15);
        this.viewModel$delegate = m_2.R(new ViewModelFactory(this, null, null, shared, 5));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_style);

        // Reading the view model creates it before the fragment is attached.
        int type = ((MessageStyleViewModel) this.viewModel$delegate.getValue()).type;
        System.out.print(type);

        // Adds the fragment only on first creation, since on recreation the fragment manager
        // restores it. No tag is given, so it cannot be found by tag.
        if (savedInstanceState == null) {
            MessageStyleFragment messageStyleFragment = new MessageStyleFragment();
            z0_2 supportFragmentManager = r();
            m_2.s(supportFragmentManager, "supportFragmentManager");
            a_2 aVar = new a_2(supportFragmentManager);
            aVar.p = true;
            aVar.c(R.id.container, messageStyleFragment, null, 1);
            aVar.f();
        }
    }
}
