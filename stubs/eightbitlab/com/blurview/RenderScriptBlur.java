// Stand-in for BlurView's RenderScript blur (JitPack only); the stand-in view does not blur.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
