/*
 * Animates the scale and alpha of one dot on a grid and calls back on each frame so its view can
 * redraw. A repeating pulse swings the scale between 0.5 and 1, and a fade takes it from 1 to 0;
 * both feed updateScale. Call release when done and recreateAnimators before reuse.
 */
package app.pulse

import android.animation.ValueAnimator
import android.graphics.RectF

class PulseAnimator(
    x: Float,
    y: Float,
    maxRadius: Int,
    colorDots: Int,
    initialPause: Long = 0,
    frequency: Long = 0
) {
    private val cellWidth = x
    private val cellHeight = y
    private val dotRadius = maxRadius
    private val dotCount = colorDots
    private val pulseDelay = initialPause
    private val fadeDelay = frequency
    /**
     * Property initializers run top to bottom, so the delay fields above must come before these.
     */
    private var pulseAnimator: ValueAnimator? = createPulseAnimator()
    private var fadeAnimator: ValueAnimator? = createFadeAnimator()

    private fun createFadeAnimator() = ValueAnimator().apply {
        setFloatValues(1f, 0f)
        duration = 300
        startDelay = fadeDelay
        addUpdateListener {
            updateScale(it.animatedValue as Float)
        }
    }

    private fun createPulseAnimator() = ValueAnimator().apply {
        setFloatValues(0.5f, 1f)
        duration = 600
        startDelay = pulseDelay
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE

        addUpdateListener {
            updateScale(it.animatedValue as Float)
        }
    }

    // обновляемые переменные
    private var gridX = 1
    private var gridY = 1
    private var scale = 0.5f
    private var alphaValue = 1

    private var invalidateCallback: () -> Unit = {}

    /**
     * With scale 0.5, dotRadius 8, gridX 2 and cellWidth 10, the centre x is 20, left is 16 and
     * right is 24.
     */
    private fun getTop() = getCenterY() + dotRadius * scale
    private fun getLeft() = getCenterX() - dotRadius * scale
    private fun getRight() = getCenterX() + dotRadius * scale
    private fun getBottom() = getCenterY() - dotRadius * scale

    private fun getCenterX() = gridX * cellWidth
    private fun getCenterY() = gridY * cellHeight

    fun setInvalidateCallback(callback: () -> Unit) {
        invalidateCallback = callback
    }

    fun release() {
        pulseAnimator?.cancel()
        pulseAnimator?.removeAllUpdateListeners()
        fadeAnimator?.removeAllUpdateListeners()
        pulseAnimator = null
        fadeAnimator = null
    }

    fun getAlphaValue() = alphaValue

    fun getDotCount() = dotCount

    /**
     * getBottom gives the smaller y and is passed as the rectangle's top, so top stays less than
     * bottom.
     */
    fun getBounds() = RectF(getLeft(), getBottom(), getRight(), getTop())

    fun startPulse() {
        pulseAnimator?.start()
    }

    fun startFade() {
        // Cancelling the pulse first keeps two animators from writing scale at once.
        pulseAnimator?.cancel()
        fadeAnimator?.start()
    }

    fun recreateAnimators() {
        // Rebuilds only after release has nulled the animators; otherwise it does nothing.
        if (pulseAnimator == null) {
            pulseAnimator = createPulseAnimator()
            fadeAnimator = createFadeAnimator()
        }
    }

    fun setGridPosition(x: Int, y: Int) {
        gridX = x
        gridY = y
    }

    private fun updateScale(value: Float) {
        scale = value
        // Alpha tracks scale: 0.5 gives 127 and 1 gives 255.
        alphaValue = (255 * scale).toInt()
        invalidateCallback()
    }
}
