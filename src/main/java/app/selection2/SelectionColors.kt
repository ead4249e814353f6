package app.selection2

import androidx.compose.ui.graphics.Color

/**
 * Defines the colors used to render text selection.
 *
 * @param handleColor The color of the handles used to change the current selection.
 * @param backgroundColor The color of the selection highlight that appears over the text.
 */
class SelectionColors internal constructor(
    handleColor: Color,
    backgroundColor: Color
) {

    val selectionBackgroundColor: Color = backgroundColor
    val selectionHandleColor: Color = handleColor

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // The negative check smart-casts other to SelectionColors for the comparisons below.
        when (other) {
            !is SelectionColors -> return false
        }

        if (selectionHandleColor != other.selectionHandleColor) return false
        if (selectionBackgroundColor != other.selectionBackgroundColor) return false

        return true
    }

    /**
     * Uses the same two colors as equals, so equal instances always hash equally.
     */
    override fun hashCode(): Int =
        selectionHandleColor.hashCode() * 31 +
            selectionBackgroundColor.hashCode()

    override fun toString(): String {
        return "SelectionColors(selectionHandleColor=$selectionHandleColor, selectionBackgroundColor=$selectionBackgroundColor)"
    }
}
