package app.util

import kotlin.math.roundToInt as roundFloat

/**
 * Rounding of pixel values computed from densities.
 */
object MathUtils {
    /** The nearest whole number; halves round up. */
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundFloat()
}
