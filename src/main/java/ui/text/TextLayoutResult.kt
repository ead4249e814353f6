package ui.text

import e2.IntSize
import x0.Offset
import x0.Rect

/**
 * Wraps a laid-out MultiParagraph with the input that produced it and the box size. Baselines and
 * placeholder rects are read from multiParagraph once, at construction.
 */
class TextLayoutResult(
    /**
     * The input that was used to produce this text layout result.
     */
    val layoutInput: TextLayoutInput,
    /**
     * The [MultiParagraph] that this result was built from.
     */
    val multiParagraph: MultiParagraph,
    /**
     * The size of the text box that contains the laid-out text.
     */
    val size: IntSize
){
    /**
     * The first baseline of the text, taken from [multiParagraph].
     *
     * @see lastBaseline
     */
    val firstBaseline: Float = multiParagraph.firstBaseline

    /**
     * The last baseline of the text.
     * Works same as [firstBaseline] except that this refers to the last text line.
     *
     * @see firstBaseline
     */
    val lastBaseline: Float = multiParagraph.lastBaseline

    /**
     * The list of rectangles which represents the placeholder areas in this text layout.
     */
    val placeholderRects: List<Rect> = multiParagraph.placeholderRects

    /**
     * Returns a copy of this result with the given [layoutInput] and [size], keeping
     * [multiParagraph].
     */
    fun copy(
        layoutInput: TextLayoutInput,
        size: IntSize
    ) = TextLayoutResult(
        layoutInput = layoutInput,
        multiParagraph = multiParagraph,
        size = size
    )

    fun getBidiRunDirection(offset: Int) = multiParagraph.getBidiRunDirection(offset)

    /**
     * Returns the bounding box for the character at the specified character offset.
     */
    fun getBoundingBox(offset: Int): Rect = multiParagraph.getBoundingBox(offset)

    /**
     * Returns a Rect of the cursor at the specified character offset.
     */
    fun getCursorRect(offset: Int): Rect = multiParagraph.getCursorRect(offset)

    /**
     * Whether the text overflows the height of its container.
     */
    fun didOverflowHeight(): Boolean {
        // Overflows when multiParagraph reports overflow itself, or when its height exceeds the
        // box height. For example, text 40.5 tall in a box 30 high overflows.
        return multiParagraph.didOverflowHeight() ||
            size.height.toFloat() < multiParagraph.height
    }

    /**
     * Whether the text overflows the width of its container.
     */
    fun didOverflowWidth(): Boolean {
        // Compares against the laid-out (wrapped) width, so wrapped text that fits the box does
        // not count as overflowing. For example, width 100 against a laid-out width of 120.5
        // gives true.
        return size.width < multiParagraph.width
    }

    /**
     * Whether this text layout has either width overflow or height overflow.
     *
     * @see didOverflowWidth
     * @see didOverflowHeight
     */
    fun hasVisualOverflow(): Boolean {
        return didOverflowWidth() || didOverflowHeight()
    }

    /**
     * Returns the horizontal position of the character at [offset], using the primary direction
     * when [usePrimaryDirection] is `true` and the secondary one otherwise.
     */
    fun getHorizontalPosition(offset: Int, usePrimaryDirection: Boolean) =
        multiParagraph.getHorizontalPosition(offset, usePrimaryDirection)

    /**
     * Returns the text offset nearest to the given [position].
     */
    fun getOffsetForPosition(position: Offset): Int {
        return multiParagraph.getOffsetForPosition(position)
    }

    /**
     * Returns the line number of the given vertical position relative to the top.
     */
    fun getLineForVerticalPosition(vertical: Float) =
        multiParagraph.getLineForVerticalPosition(vertical)

    fun getLineForOffset(offset: Int) = multiParagraph.getLineForOffset(offset)

    /**
     * The number of lines this text layout was built to contain.
     */
    fun getLineCount() = multiParagraph.lineCount

    fun getLineTop(lineIndex: Int) = multiParagraph.getLineTop(lineIndex)

    fun getLineBottom(lineIndex: Int) = multiParagraph.getLineBottom(lineIndex)

    fun getLineLeft(lineIndex: Int) = multiParagraph.getLineLeft(lineIndex)

    fun getLineRight(lineIndex: Int) = multiParagraph.getLineRight(lineIndex)

    fun getLineStart(lineIndex: Int) = multiParagraph.getLineStart(lineIndex)

    /**
     * With the default visibleEnd of false, the line end is passed through unchanged from
     * multiParagraph.
     */
    fun getLineEnd(lineIndex: Int, visibleEnd: Boolean = false) =
        multiParagraph.getLineEnd(lineIndex, visibleEnd)

    fun getParagraphDirection(offset: Int) = multiParagraph.getParagraphDirection(offset)

    fun getPathForRange(start: Int, end: Int) =
        multiParagraph.getPathForRange(start, end)

    fun getWordBoundary(offset: Int): TextRange = multiParagraph.getWordBoundary(offset)

    /**
     * Compares the three constructor values and the fields derived from multiParagraph, so results
     * equal here render and measure alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextLayoutResult) return false
        if (layoutInput != other.layoutInput) return false
        if (multiParagraph != other.multiParagraph) return false
        if (size != other.size) return false
        if (firstBaseline != other.firstBaseline) return false
        if (lastBaseline != other.lastBaseline) return false
        if (placeholderRects != other.placeholderRects) return false
        return true
    }

    /**
     * Uses the same fields as equals, so equal results always produce the same hash.
     */
    override fun hashCode(): Int {
        var result = layoutInput.hashCode()
        result = 31 * result + multiParagraph.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + firstBaseline.hashCode()
        result = 31 * result + lastBaseline.hashCode()
        result = 31 * result + placeholderRects.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextLayoutResult(" +
            "layoutInput=$layoutInput, " +
            "multiParagraph=$multiParagraph, " +
            "size=$size, " +
            "firstBaseline=$firstBaseline, " +
            "lastBaseline=$lastBaseline, " +
            "placeholderRects=$placeholderRects" +
            ")"
    }
}
