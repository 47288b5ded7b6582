package com.ixlefen.iwhats

import android.app.Application
import app.ads.InterstitialManager
import app.billing.BillingManager
import app.billing.RestoreSetupListener
import app.install.ModuleLambda
import app.util.AppUtils
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider
import h7.AppPrefs
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import rewardads.RewardAdManager

/**
 * The application: sets the app's preferences and the Koin graph, creates the interstitial manager, connects
 * billing (restoring owned purchases) and preloads a rewarded ad.
 */
class MyApplication : Application() {

    companion object {
        @JvmField
        var instance: MyApplication? = null
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppPrefs.prefs = getSharedPreferences(packageName + "_preferences", MODE_PRIVATE)
        // The emoji views (EmojiEditText, DisabledEmojiEditText ...) need an installed emoji set.
        EmojiManager.install(GoogleEmojiProvider())
        // One graph per application object (under Robolectric each test makes a new one).
        stopKoin()
        startKoin {
            androidContext(this@MyApplication)
            modules(
                module { ModuleLambda.coreModule.invoke(this) },
                module { ModuleLambda.databaseModule.invoke(this) },
                module { ModuleLambda.featureModule.invoke(this) },
            )
        }
        InterstitialManager.instance = InterstitialManager(this)
        // The owned purchases are read back at each start (RestoreSetupListener -> PurchaseSyncContinuation).
        // One billing client per application object, as with Koin above.
        BillingManager.instance = null
        val billing = AppUtils.billingManager(this)
        billing.startConnection(RestoreSetupListener(billing))
        RewardAdManager.loadAd()
    }
}
