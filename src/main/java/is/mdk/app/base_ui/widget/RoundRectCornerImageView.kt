/*
 * Clips the image to a rounded rectangle on every draw. onDraw rebuilds the clip path from the
 * current size and radius before the image paints, and setting radius invalidates the view so the
 * next frame uses the new value.
 */
package `is`.mdk.app.base_ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image with rounded corners; [radius] can be animated and [resetRadius] brings back the default.
 */
class RoundRectCornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    /**
     * This is 8dp in pixels, for example 8 × 2.0 = 16px on a density-2 screen.
     */
    private val defaultRadius = 8f * resources.displayMetrics.density
    private val clip = Path()
    private val bounds = RectF()

    var radius: Float = defaultRadius
        set(value) {
            field = value
            invalidate()
        }

    fun resetRadius() {
        radius = defaultRadius
    }

    override fun onDraw(canvas: Canvas) {
        clip.reset()
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        canvas.clipPath(clip)
        super.onDraw(canvas)
    }
}
