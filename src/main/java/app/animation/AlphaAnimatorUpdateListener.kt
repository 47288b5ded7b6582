package app.animation

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlefen.iwhats.screens.call.receivedCall.ReceivedCallActivity

// The mode selects which kind of target is updated on each animation frame. (Modes 0 and 2 to 5
// animated material-internal targets that the served material 1.4.0 does not have and that
// nothing constructs.)
class AlphaAnimatorUpdateListener(val target: Any, val mode: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Each mode casts target to a different type, so a mismatched pair throws
        // ClassCastException; any mode other than 1 takes the else branch.
        when (mode) {
            1 -> {
                val view = target as View
                view.alpha = 0.0f
            }

            else -> {
                val _this = target as ReceivedCallActivity
                // The layouts cross-fade: at 0.3 the fade-in layout is 0.3 opaque and the fade-out
                // layout 0.7.
                val alpha = animator.animatedValue as Float
                (_this.binding.acceptCallingLayout.e as ConstraintLayout).alpha = alpha
                (_this.binding.callingLayout.e as FrameLayout).alpha = 1f - alpha
                // Exact comparison, so the fade-out layout is hidden only when a frame lands on
                // exactly 1f.
                if (alpha == 1f) {
                    (_this.binding.callingLayout.e as FrameLayout).visibility = View.INVISIBLE
                }
            }
        }
    }
}
