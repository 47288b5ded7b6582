// Stand-in for BlurView's API 31 blur (JitPack only); the stand-in view does not blur.
package eightbitlab.com.blurview;

public class RenderEffectBlur implements BlurAlgorithm {
}
