package viewutil

/**
 * Colour arithmetic of the screens' fades.
 */
object ColorMath {

    /**
     * An opacity from 0 to 1 on the 0..255 alpha scale of drawables; values outside are clamped.
     */
    fun toAlpha(fraction: Float): Int = (fraction.coerceIn(0f, 1f) * 255).toInt()
}
