/*
 * One ValueAnimator update listener serves several animations: the mode chooses how the animator's
 * current value drives the target, and the target is cast to the type that mode expects. Modes 0,
 * 4, 5 and the default read animatedValue as a Float. Modes 2 and 3 pass animatedFraction to a
 * progress setter, and mode 1 ignores the animator entirely. The default mode cross-fades the
 * received-call screen: the fade-in layout rises from 0 to 1 while the fade-out layout falls by
 * the same amount.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.u4_2
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.internal.FadeThroughDrawable
import com.google.android.material.textfield.i_2
import com.google.android.material.textfield.o_2
import com.ixlefen.iwhats.screens.call.receivedCall.ReceivedCallActivity
import android.support.v4.media.b_2
import bubble.BubbleHolder
import graphics.ProgressDrawable

// The first commit's AlphaAnimatorUpdateListener with all its modes: modes 0 and 2 to 5 animate
// material-internal targets (R8 merged their lambdas in) that material 1.4.0 does not have. Left out
// of the build; the app's modes are in AlphaAnimatorUpdateListener.kt.
class AlphaAnimatorLibraryModes(val target: Any, val mode: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> {
                val callAdapterCallback = target as CallAdapterCallback
                val f: Float = animator.animatedValue as Float
                // Scales the 0..1 value to the drawable's 0..255 alpha range, so 0.5 gives 127
                // after truncation. The raw value is also kept in fadeProgress for later reads.
                callAdapterCallback.drawable.setAlpha((255.0f * f).toInt())
                callAdapterCallback.fadeProgress = f
            }

            1 -> {
                val view = target as View
                // Every frame makes the view fully transparent, whatever the animator's value is.
                view.alpha = 0.0f
            }

            2 -> {
                val fadeThroughDrawable = target as FadeThroughDrawable
                fadeThroughDrawable.setProgress(animator.animatedFraction)
            }

            3 -> {
                val presetItemDecoration = target as ProgressDrawable
                presetItemDecoration.setProgress(animator.animatedFraction)
            }

            4 -> {
                // The cast result is held as o_2, so d is read through that type.
                val switchMap: o_2 = target as i_2
                val alpha = animator.animatedValue as Float
                switchMap.d.setAlpha(alpha)
            }

            5 -> {
                val bbVH = target as BubbleHolder
                val binding = bbVH.binding!!
                val value = animator.animatedValue
                (binding.imageView as ShapeableImageView).alpha = value as Float
            }

            else -> {
                val _this = target as ReceivedCallActivity
                // The two alphas always sum to 1, so at 0.3 the incoming layout is 30% opaque and
                // the outgoing one is 70% opaque.
                val alpha = animator.animatedValue as Float
                ((_this.binding.fadeInLayout as u4_2).e as ConstraintLayout).alpha = alpha
                ((_this.binding.fadeOutLayout as b_2).e as FrameLayout).alpha = 1f - alpha
                // The outgoing layout is hidden only when the value is exactly 1, the end value of
                // a 0-to-1 animation, so it stops drawing under the incoming layout once the fade
                // is done.
                if (alpha == 1f) {
                    ((_this.binding.fadeOutLayout as b_2).e as FrameLayout).visibility = View.INVISIBLE
                }
            }
        }
    }
}
