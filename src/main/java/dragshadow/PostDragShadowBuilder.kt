/*
 * Draws the drag shadow at a reduced scale, clipped to a rounded rectangle unless the view is a
 * ClippedView. onProvideShadowMetrics picks the scale and sets the shadow size, and onDrawShadow
 * reuses that scale. So the metrics call must come before drawing, because scale stays 1 until it
 * runs.
 */
package dragshadow

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.view.View
import clipview.ClippedView
import dimens.DimenIds
import app.util.ContextUtils

class PostDragShadowBuilder(private val shadowView: View) : View.DragShadowBuilder(shadowView) {

    private var scale = 1f
    private val minScale = 0.75f
    private val cornerRadius = shadowView.context.resources.getDimensionPixelOffset(DimenIds.CORNER_RADIUS).toFloat()
    private val maxHeight = ContextUtils.getDisplayMetrics(shadowView.context).heightPixels / 2f

    private fun clipToRoundRect(canvas: Canvas?) {
        val path = Path()
        with(cornerRadius) {
            // Insetting by half the radius keeps the rounded edge inside the scaled shadow bounds.
            val inset = this / 2
            val x = shadowView.width * scale
            val y = shadowView.height * scale
            path.addRoundRect(
                RectF(inset, inset, x - inset, y - inset),
                this, this, Path.Direction.CW
            )
        }
        canvas?.clipPath(path)
    }

    /**
     * The clip is set before the canvas is scaled, which is why clipToRoundRect works with already
     * scaled width and height.
     */
    override fun onDrawShadow(canvas: Canvas?) {
        if (shadowView !is ClippedView) {
            clipToRoundRect(canvas)
        }
        canvas?.scale(scale, scale)
        view.draw(canvas)
    }

    /**
     * Example: view 2000 px tall on a 1920 px screen gives maxHeight 960; 2000 × 0.75 = 1500 >
     * 960, so scale = 0.48 and the shadow is 960 px tall. Shorter views get 0.75. The touch point
     * is the shadow's centre.
     */
    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        // The scaled shadow must not be taller than half of the screen
        scale = if (shadowView.height * minScale > maxHeight) {
            maxHeight / shadowView.height
        } else {
            minScale
        }
        outShadowSize.set(
            (shadowView.width * scale).toInt(),
            (shadowView.height * scale).toInt()
        )
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2)
    }
}
