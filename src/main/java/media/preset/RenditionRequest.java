/*
 * Pairs a rendition type with an int action code; both are checked in the constructor and are
 * final afterwards.
 */
package media.preset;

import com.giphy.sdk.core.models.enums.RenditionType;
import com.onesignal.t3_2;

import checks.Intrinsics;

public final class RenditionRequest {

    public RenditionRequest(RenditionType type,
                            int actionIfLoaded) {
        Intrinsics.checkNotNullParameter(type, "type");
        t3_2.q(actionIfLoaded, "actionIfLoaded");
        this.type = type;
        this.actionIfLoaded = actionIfLoaded;
    }

    public final RenditionType type;
    public final int actionIfLoaded;
}
