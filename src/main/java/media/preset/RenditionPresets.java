/*
 * Builds the rendition request lists once, at class load: one fixedWidth request and one
 * fixedWidthSmall request, each with action code 1. Static initializers run in textual order, so
 * fixedWidthPresets is set before the static block runs and fixedWidthSmallPresets after it.
 */
package media.preset;

import com.giphy.sdk.core.models.enums.RenditionType;

import java.util.ArrayList;

import helpers.DateUtils;

public abstract class RenditionPresets {
    /**
     * Renditions requested for fixed-width images.
     */
    public static final ArrayList<RenditionRequest> fixedWidthPresets = DateUtils.toArrayList(
            new RenditionRequest[]{new RenditionRequest(RenditionType.fixedWidth, 1)}
    );

    static {
        DateUtils.toArrayList(new RenditionRequest[]{new RenditionRequest(RenditionType.fixedHeight, 1)});
        DateUtils.toArrayList(new RenditionRequest[]{
                new RenditionRequest(RenditionType.fixedWidth, 2),
                new RenditionRequest(RenditionType.original, 1)
        });
    }

    /**
     * Renditions requested for small fixed-width images.
     */
    public static final ArrayList<RenditionRequest> fixedWidthSmallPresets = DateUtils.toArrayList(
            new RenditionRequest[]{new RenditionRequest(RenditionType.fixedWidthSmall, 1)}
    );
}
