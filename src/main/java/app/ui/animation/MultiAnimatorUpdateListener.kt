/*
 * Sends each frame of a ValueAnimator to one of five update routines, picked by the kind code
 * given at construction, and casts the untyped target to the type that routine expects. Kinds 0 to
 * 3 select fixed routines, and any other value falls through to the tab scroll. The routines live
 * in the companion object and keep no state.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.slider.e_2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tooltip.TooltipDrawable

import k0.l0_2

import app.ui.animation.x_2

import v.f_2

class MultiAnimatorUpdateListener(
    private val target: Any,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The target's type must match its kind, or the cast in the chosen routine throws
        // ClassCastException on the first frame.
        when (kind) {
            0 -> onBottomSheetStateChanged(
                animator = animator,
                target = target
            )

            1 -> onOptionsMenuCreated(
                v = animator,
                target = target
            )

            2 -> onCollapsingToolbarLayoutChange(
                animator = animator,
                target = target
            )

            3 -> onSliderValueAnimatorUpdate(
                animator = animator,
                target = target
            )

            else -> onTabSelected(
                animator = animator,
                target = target
            )
        }
    }

    companion object {
        fun onBottomSheetStateChanged(animator: ValueAnimator, target: Any) {
            with(target as x_2) {
                y?.also {
                    it.r(
                        (b.run {
                            // Gives where r lies between k and l, e.g. k = 100, l = 300, r = 150
                            // yields 0.25; when v is null, 0f is passed instead.
                            v?.let {
                                (r - it.k) / (it.l - it.k)
                            }
                        } ?: 0f)
                    )
                }
            }
        }

        fun onOptionsMenuCreated(v: ValueAnimator, target: Any) {
            ((target as f_2).c as Drawable).setAlpha(((v.animatedValue as Int)))
        }

        fun onCollapsingToolbarLayoutChange(animator: ValueAnimator, target: Any) {
            (target as CollapsingToolbarLayout).setScrimAlpha((animator.animatedValue as Int))
        }

        /**
         * Applies the one Float value to every label, then calls l0_2.k with the slider once all
         * labels are updated.
         */
        fun onSliderValueAnimatorUpdate(animator: ValueAnimator, target: Any) {
            (target as e_2).let { s ->
                (animator.animatedValue as Float).also { changedValue ->
                    s.labels.forEach {
                        (it as TooltipDrawable).setRevealFraction(changedValue)
                    }
                    l0_2.k(s)
                }
            }
        }

        /**
         * The Int value becomes the horizontal scroll offset; the vertical offset stays 0.
         */
        fun onTabSelected(animator: ValueAnimator, target: Any) {
            (target as TabLayout).scrollTo(animator.animatedValue as Int, 0)
        }
    }
}
