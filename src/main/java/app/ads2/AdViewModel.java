package app.ads2;

import androidx.lifecycle.ViewModel;

import ee.ChannelSender;
import ee.Function0;

public class AdViewModel extends ViewModel {

    /**
     * Passes null as the Function0 loader, so the fetch launcher gets only the channel as its
     * listener.
     */
    public static void loadAd(AdViewModel viewModel, ChannelSender loader) {
        viewModel.launchLoad(null, loader);
    }

    public final void launchLoad(
            Function0 loader,
            ChannelSender listener
    ) {
        com.facebook.imagepipeline.nativecode.c_2.E(
            com.bumptech.glide.d_2.h(this),
            null,

            new DispatchFetchLauncher(
                listener,
                loader,
                null
            ),

            3
        );
    }

    /**
     * Same launch call and arguments as launchLoad, but with a handler launcher that takes two
     * channels.
     */
    public final void launchShow(
            ChannelSender loader,
            ChannelSender listener
    ) {
        com.facebook.imagepipeline.nativecode.c_2.E(
            com.bumptech.glide.d_2.h(this),
            null,

            new DispatchHandlerLauncher(
                loader,
                listener,
                null
            ),

            3
        );
    }
}
