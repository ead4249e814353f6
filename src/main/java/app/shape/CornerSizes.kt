/*
 * Creates CornerSize values: a percent of the shape's smallest side, a fixed dp size, or one
 * shared zero corner.
 */
package app.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

object CornerSizes {

    /**
     * The Int is widened to Float, and values outside 0 to 100 make PercentCornerSize throw
     * IllegalArgumentException.
     */
    fun percent(percent: Int): CornerSize {
        return PercentCornerSize(percent.toFloat())
    }

    fun fixed(size: Dp): CornerSize {
        return FixedCornerSize(size)
    }

    fun zero(): CornerSize {
        return ZERO_CORNER
    }

    private val ZERO_CORNER: CornerSize = object : CornerSize {
        override fun toPx(size: Size, density: Density) = 0f
        override fun toString(): String = "ZeroCornerSize"
    }
}
