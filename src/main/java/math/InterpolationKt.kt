/*
 * Linear interpolation helpers for floats and for rounded ints.
 */
package math

import kotlin.math.roundToInt

/**
 * For example, 0 to 10 at 0.25 gives 2.5, which rounds to 3.
 */
inline fun lerpInt(start:Int, stop:Int, fraction:Float):Int =
        start + ((stop - start) * fraction.toDouble()).roundToInt()

inline fun lerp(start:Float, stop:Float, fraction:Float):Float =
        (1 - fraction) * start + fraction * stop
