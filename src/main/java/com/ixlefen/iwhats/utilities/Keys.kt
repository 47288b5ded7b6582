package com.ixlefen.iwhats.utilities

/**
 * Ad unit ids. The release ids are not in the tree; these are the ads SDK's published test units, which the debug
 * build uses ("if (BuildConfig.DEBUG) ... else Keys.interstitialId()").
 */
object Keys {
    fun interstitialId(): String = "ca-app-pub-3940256099942544/1033173712"

    fun bannerId(): String = "ca-app-pub-3940256099942544/6300978111"

    /** Type 1 is a rewarded ad, type 2 a rewarded interstitial. */
    @JvmStatic
    fun rewardedId(type: Int): String =
        if (type == 1) "ca-app-pub-3940256099942544/5224354917" else "ca-app-pub-3940256099942544/5354046379"

    /** The sticker service's key is not in the tree; the stand-in SDK needs none. */
    fun giphyApiKey(): String = ""
}
