/*
 * Starts the Mobile Ads SDK and applies one request configuration, guarded by a static flag so
 * later calls do nothing. The consent listeners call it once consent allows ads, no form is
 * available or the consent update fails. They also read consentInformation, which must be set
 * before their callbacks run.
 */
package app.ads;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.ump.ConsentInformation;
import com.ixlefen.iwhats.screens.main.MainActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdsInitializer {
    public static ConsentInformation consentInformation;
    /**
     * Once set to true it is never reset here, so the SDK setup runs at most once per process in
     * single-threaded use.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static final void initializeAds(ConsentHost activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        if (!initialized.get()) {
            initialized.set(true);
            // The host is cast to MainActivity, so any other ConsentHost implementation fails here
            // with a ClassCastException.
            MobileAds.initialize((MainActivity) activity);
            // Registers one device ID as a test device and passes 0 as the child-directed
            // treatment tag; the built configuration applies to every later ad request.
            final RequestConfiguration build = new RequestConfiguration.Builder().setTestDeviceIds(CollectionsKt.listOf("DF36030137A4E8C3E052D162231A0108")).setTagForChildDirectedTreatment(0).build();
            Intrinsics.checkNotNullExpressionValue(build, "Builder()\n        .setTe\u2026       )\n        .build()");
            MobileAds.setRequestConfiguration(build);
        }
    }
}
