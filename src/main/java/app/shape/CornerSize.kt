package app.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

/**
 * Size of a corner of a shape. The [toPx] function returns that size in pixels.
 */
interface CornerSize : androidx.compose.foundation.shape.CornerSize {
    /**
     * Returns the size in pixels of the corner of a shape.
     *
     * @param size size of the container, e.g. the shape
     * @param density density in which the size should be calculated
     */
    override fun toPx(size: Size, density: Density): Float
}
