/*
 * Draws eight pulsing colored dots at fixed spots over the view, each driven by its own
 * PulseAnimator. The animators call back into invalidate, and onDraw then paints every dot with
 * one shared Paint, using the color, alpha and bounds each animator reports. Each measure passes
 * the new size to every animator, and the animators are recreated on attach and released on
 * detach.
 */
package `is`.mdk.app.base_ui.widget.gamification

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import format.ColorRes
import format.DimenRes
import app.pulse.PulseAnimator

class StarBackgroundView(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs) {
    private val starColor1 = ContextCompat.getColor(context, ColorRes.starDotPrimary)
    private val starColor2 = ContextCompat.getColor(context, ColorRes.starDotSecondary)
    private val starColor3 = ContextCompat.getColor(context, ColorRes.starDotTertiary)

    private val radiusSmall = resources.getDimensionPixelOffset(DimenRes.starDotRadiusSmall)
    private val radiusMedium = resources.getDimensionPixelOffset(DimenRes.starDotRadiusMedium)
    private val radiusLarge = resources.getDimensionPixelOffset(DimenRes.starDotRadiusLarge)

    /**
     * The x and y values lie between 0 and 1 and reach each animator together with the view size
     * through setGridPosition. An initialPause of 0, 200 or 400 staggers the starts, and entries
     * that give no frequency use PulseAnimator's default.
     */
    private val stars = arrayListOf(
        PulseAnimator(
            x = 0.94871795f,
            y = 0.013333334f,
            maxRadius = radiusSmall,
            colorDots = starColor1,
            initialPause = 0L,
            frequency = 220L,
        ),
        PulseAnimator(
            x = 0.8076923f,
            y = 0.12f,
            maxRadius = radiusLarge,
            colorDots = starColor2,
            initialPause = 200L,
        ),
        PulseAnimator(
            x = 0.974359f,
            y = 0.2f,
            maxRadius = radiusMedium,
            colorDots = starColor3,
            initialPause = 400L,
            frequency = 150L,
        ),
        PulseAnimator(
            x = 0.012820513f,
            y = 0.53333336f,
            maxRadius = radiusSmall,
            colorDots = starColor2,
            initialPause = 0L,
            frequency = 200L,
        ),
        PulseAnimator(
            x = 0.16666667f,
            y = 0.68f,
            maxRadius = radiusLarge,
            colorDots = starColor1,
            initialPause = 200L,
        ),
        PulseAnimator(
            x = 0.012820513f,
            y = 0.8666667f,
            maxRadius = radiusSmall,
            colorDots = starColor1,
            initialPause = 0L,
            frequency = 30L,
        ),
        PulseAnimator(
            x = 0.24358974f,
            y = 0.97333336f,
            maxRadius = radiusMedium,
            colorDots = starColor2,
            initialPause = 400L,
            frequency = 50L,
        ),
        PulseAnimator(
            x = 0.51282054f,
            y = 0.9066667f,
            maxRadius = radiusLarge,
            colorDots = starColor3,
            initialPause = 200L,
            frequency = 50L,
        ),
    )
    private val paint = Paint()

    init {
        with(paint) {
            isAntiAlias = true
        }
        stars.forEach {
            // Any dot's pulse step redraws the whole view, since all dots share one canvas.
            it.setInvalidateCallback { invalidate() }
            // Pulsing begins at construction, before the view is first attached.
            it.startPulse()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return
        drawStars(canvas)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        stars.forEach {
            // The spec size, not the final measured size, is passed on.
            it.setGridPosition(width, height)
        }
    }

    fun resetStars() = stars.forEach {
        // Every dot gets a fade, not only the ones currently visible.
        it.startFade()
    }

    override fun onAttachedToWindow() {
        stars.forEach {
            // Runs before super, so that animators released on an earlier detach exist again.
            it.recreateAnimators()
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        stars.forEach {
            // Each animator is released when the view leaves the window, and onAttachedToWindow
            // rebuilds it if the view returns.
            it.release()
        }
        super.onDetachedFromWindow()
    }

    private fun drawStar(
        canvas: Canvas,
        star: PulseAnimator,
    ) = with(paint) {
        // Color is set before alpha because setting a color also sets the paint's alpha from it;
        // in the other order the dot's own alpha would be lost.
        color = star.getDotCount()
        alpha = star.getAlphaValue()
        // The dot fills whatever bounds the animator reports, and the shared paint's color and
        // alpha are reset for each dot.
        canvas.drawOval(star.getBounds(), this)
    }

    private fun drawStars(canvas: Canvas) = stars.forEach {
        drawStar(canvas, it)
    }
}
