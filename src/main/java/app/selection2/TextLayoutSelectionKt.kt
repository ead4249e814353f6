package app.selection2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult

/**
 * Computes the position of a selection handle at [offset]: the horizontal position of
 * [offset] at the bottom of its line.
 *
 * The run direction is taken at [offset] when exactly one of [isStart] and [isEnd] is true,
 * otherwise at the preceding character.
 *
 * @param textLayoutResult The text layout result to measure in.
 * @param offset The character offset of the handle.
 * @param isStart true if it is the start handle
 * @param isEnd second flag deciding which character's run direction is used
 */
fun selectionRangeAt(
    textLayoutResult: TextLayoutResult,
    offset: Int,
    isStart: Boolean,
    isEnd: Boolean
): Offset {
    val line = textLayoutResult.getLineForOffset(offset)

    // With exactly one flag set, the direction is read at offset itself. With both or neither set,
    // it is read one character back, clamped so offset 0 reads 0 rather than -1. For example,
    // offset 5 with both flags reads 4.
    val innerOffset = when {
        isStart && !isEnd -> offset
        !isStart && isEnd -> offset
        else -> (offset - 1).coerceAtLeast(0)
    }

    // True when the run at innerOffset flows the same way as the paragraph containing offset.
    val usePrimaryDirection =
        textLayoutResult.getBidiRunDirection(innerOffset) == textLayoutResult.getParagraphDirection(offset)
    val directionalPosition = textLayoutResult.getHorizontalPosition(offset, usePrimaryDirection)

    val lineBottom = textLayoutResult.getLineBottom(line)

    return Offset(directionalPosition, lineBottom)
}
