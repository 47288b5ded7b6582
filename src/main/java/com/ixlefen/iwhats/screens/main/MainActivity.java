package com.ixlefen.iwhats.screens.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.ixlefen.iwhats.R;

import app.ads.AdsInitializer;
import app.ads.ConsentHost;
import app.ads.ConsentUpdateListener;
import app.ads2.BaseAdActivity;
import app.util.AppUtils;
import main.MainFragment;

/**
 * The launcher: hosts the three-tab main screen, runs the consent flow (which starts the ads SDK) and shows what's
 * new after an update.
 */
public final class MainActivity extends BaseAdActivity implements ConsentHost {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container, new MainFragment(), "MainFragment")
                    .commit();
            // After an update the changelog sheet shows once.
            AppUtils.showWhatsNew(this, false);
        }
        requestConsent();
    }

    /** Consent first; ConsentUpdateListener then shows the form if one is required and initialises the ads. */
    public final void requestConsent() {
        AdsInitializer.consentInformation = UserMessagingPlatform.getConsentInformation(this);
        ConsentUpdateListener listener = new ConsentUpdateListener(this);
        AdsInitializer.consentInformation.requestConsentInfoUpdate(this,
                new ConsentRequestParameters.Builder().build(), listener, listener);
    }

    /** The contact screen's result (request code 1, started by the calls tab) goes to the current tab. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment main = getSupportFragmentManager().findFragmentByTag("MainFragment");
        if (requestCode == 1 && main instanceof MainFragment && ((MainFragment) main).currentFragment != null) {
            Object tab = ((MainFragment) main).currentFragment.get();
            if (tab instanceof Fragment) {
                ((Fragment) tab).onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
