package com.ixlefen.iwhats.screens.status;

import android.os.Bundle;

import androidx.fragment.app.a_2;
import androidx.fragment.app.z0_2;
import androidx.lifecycle.i_2;

import com.ixlefen.iwhats.R;

import h7.m_2;

import app.status.StatusViewModel;

import vd.d_2;

import app.chat.StatusFragment;

import app.ads2.BaseFullscreenActivity;
import app.cache2.ViewModelFactory;

/**
 * No layout is set here, so R.id.fullscreen_content must already be in the content view when
 * onCreate runs.
 */
public final class StatusActivity extends BaseFullscreenActivity {
    public final d_2 viewModel$delegate;

    public StatusActivity() {
        i_2 shared = new i_2(this, 17);
        this.viewModel$delegate = m_2.R(new ViewModelFactory(this, null, null, shared, 7));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reading the view model creates it before the fragment is attached.
        int value = ((StatusViewModel) this.viewModel$delegate.getValue()).statusPart.value;
        System.out.print(value);

        if (savedInstanceState == null) {
            z0_2 supportFragmentManager = r();
            m_2.s(supportFragmentManager, "supportFragmentManager");
            a_2 aVar = new a_2(supportFragmentManager);
            aVar.p = true;
            // Lookups by tag must use "WhatsappStatusFragment", not the class name.
            aVar.c(R.id.fullscreen_content, new StatusFragment(), "WhatsappStatusFragment", 1);
            aVar.f();
        }
    }
}
