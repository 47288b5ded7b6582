package app.pulse

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Draws a centred shape whose size pulses between 20 and 60 for as long as the animator runs.
 */
class PulseDrawable : Drawable(), ValueAnimator.AnimatorUpdateListener {
    //the shape which we draw
    private val shape = Shape.CIRCLE

    //the paint which we use to fill the shape
    private val paint = Paint()

    //the current size of the shape: radius of the circle, side of the square
    private var radius = 50f

    //the ValueAnimator which we will use to change the value of radius over time
    private val animator = ValueAnimator.ofFloat(20f, 60f)

    //set up our object
    init {
        paint.color = -65536
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL

        //set this class to be the listener for value updates
        animator.addUpdateListener(this)

        //the animator should take 500ms to go from 20 to 60, then 500ms to get back to 20
        animator.duration = 500
        // REVERSE with INFINITE plays 20 to 60 in 500ms, then 60 back to 20, so one full pulse
        // takes 1000ms.
        animator.repeatMode = ValueAnimator.REVERSE
        animator.repeatCount = ValueAnimator.INFINITE
        // Runs only while a view shows the drawable: setVisible starts it and stops it.
    }

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        val changed = super.setVisible(visible, restart)
        if (!visible) {
            animator.cancel()
        } else if (!animator.isStarted) {
            animator.start()
        }
        return changed
    }

    override fun draw(canvas: Canvas) {
        animator.isRunning
        // For the square, radius is the side length. For example, width 200 and radius 40 give
        // left 80 and right 120.
        when (shape) {
            //draw the square at the center of our bounds with the current size and our paint
            Shape.SQUARE -> canvas.drawRect(
                (bounds.width() - radius) / 2f, (bounds.height() - radius) / 2f,
                (bounds.width() + radius) / 2f, (bounds.height() + radius) / 2f, paint
            )

            //draw the circle at the center of our bounds with the current radius and our paint
            Shape.CIRCLE -> canvas.drawCircle(
                bounds.width() / 2f, bounds.height() / 2f, radius, paint
            )
        }
    }

    override fun setAlpha(i: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }

    /**
     * animatedValue is a Float because the animator was built with ofFloat.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        //set radius to the new value
        radius = valueAnimator.animatedValue as Float

        //tell Android that our drawable should be redrawn
        invalidateSelf()
    }

    enum class Shape { SQUARE, CIRCLE }
}
