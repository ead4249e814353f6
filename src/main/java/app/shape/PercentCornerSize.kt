package app.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

/**
 * Used to specify a size in percent of the smallest dimension of a shape.
 *
 * @param percent percentage, should be in the range [0, 100].
 */
internal class PercentCornerSize(
    private val percent: Float
) : CornerSize {
    /**
     * Bounds are inclusive: 0 and 100 pass, 101 throws.
     */
    init {
        if (percent < 0.0f || percent > 100.0f) {
            throw IllegalArgumentException("The percent should be in the range of [0, 100]")
        }
    }

    /**
     * Example: 50% on a 200x80 size gives 80 * 0.5 = 40px.
     */
    override fun toPx(size: Size, density: Density): Float {
        // convert the percentage from the range [0, 100] to [0, 1] and calculate the actual size.
        return size.minDimension * (percent / 100f)
    }

    override fun toString(): String = "CornerSize(size = $percent%)"

    /**
     * Equality uses only percent, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentCornerSize) return false

        if (percent != other.percent) return false

        return true
    }

    override fun hashCode(): Int {
        return percent.hashCode()
    }
}
