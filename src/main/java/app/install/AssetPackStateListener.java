/*
 * Receives asset pack state updates, adds each update's pack name to the shared names set, and
 * then forwards the state itself to the coroutine scope through tryOffer.
 */
package app.install;

import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;
import com.google.android.play.core.ktx.TaskUtilsKt;

import app.coroutine.CoroutineScope;
import runtime.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

public final class AssetPackStateListener implements AssetPackStateUpdateListener {
    public final CoroutineScope channel;
    public final Set names;

    public AssetPackStateListener(CoroutineScope coroutineScope, LinkedHashSet linkedHashSet) {
        this.channel = coroutineScope;
        this.names = linkedHashSet;
    }

    @Override // com.google.android.play.core.listener.StateUpdatedListener
    public final void onStateUpdate(AssetPackState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        Set set = this.names;
        String name = state.name();
        Intrinsics.checkNotNullExpressionValue(name, "name()");
        // The name is recorded before the offer, so any reader of the set already sees the pack as
        // reported when its state is sent; a repeated name leaves the set unchanged.
        set.add(name);
        TaskUtilsKt.tryOffer(this.channel, state);
    }
}
