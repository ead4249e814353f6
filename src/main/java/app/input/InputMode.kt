/*
 * Wraps an Int as an inline input-mode value with two named constants.
 */
package app.input

@JvmInline
value class InputMode private constructor(private val value: Int) {
    companion object {
        val TouchMode: InputMode = InputMode(1)
        val KeyboardMode: InputMode = InputMode(2)
    }

    /**
     * Any wrapped value other than the two constants prints as Error.
     */
    override fun toString(): String = when (this) {
        TouchMode -> "Touch"
        KeyboardMode -> "Keyboard"
        else -> "Error"
    }
}
