// Stand-in for BlurView's blur algorithm interface (JitPack only); the stand-in view does not blur.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
