package app.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Used to specify a fixed size in dp of one of the corners of a shape.
 *
 * @param dp size of the corner
 */
internal class FixedCornerSize(
    private val dp: Dp
) : CornerSize {
    /**
     * Ignores the container size: 8.dp at density 2 gives 16px for any shape.
     */
    override fun toPx(size: Size, density: Density) = with(density) { dp.toPx() }

    override fun toString(): String = "CornerSize(size = ${dp.value}.dp)"

    /**
     * Equality depends only on dp, consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FixedCornerSize) return false

        if (dp != other.dp) return false

        return true
    }

    override fun hashCode(): Int {
        return dp.hashCode()
    }
}
