package ui.text

/**
 * Immutable text range value class. Text range is a range between a [start] and an [end], both
 * packed into a single [Long].
 *
 * [start] and [end] do not have to be ordered. A range where `start > end` is called a reversed
 * range. Use [min] and [max] to get the ordered bounds.
 *
 * If [start] is equal to [end], the range is [collapsed].
 */
@kotlin.jvm.JvmInline
value class TextRange internal constructor(val packedValue: Long) {
    /**
     * the start offset of the range, stored in the high 32 bits.
     */
    val start: Int get() = (packedValue shr 32).toInt()

    /**
     * the end offset of the range, stored in the low 32 bits.
     */
    val end: Int get() = (packedValue and 0xFFFFFFFFL).toInt()

    /**
     * Both offsets are 0, so Zero packs to 0L.
     */
    companion object {
        /**
         * Returns a [TextRange] which [start] and [end] are 0.
         */
        val Zero: TextRange = collapsedRange(0)
    }

    /**
     * Returns true if this range contains the [other] TextRange.
     */
    operator fun contains(other: TextRange): Boolean {
        // Both ends are inclusive and direction is ignored. A collapsed range at this range's max
        // is still contained.
        return min <= other.min && other.max <= max
    }

    /**
     * Returns true if this range contains the [offset].
     */
    operator fun contains(offset: Int): Boolean {
        // The end is exclusive. TextRange(2, 5) contains offsets 2 through 4 but not 5, and a
        // collapsed range contains no offset at all.
        return min <= offset && offset < max
    }

    /**
     * Whether this range is a collapsed range, i.e. `start` and `end` are the same.
     *
     * @see start
     * @see end
     */
    val collapsed: Boolean get() = start == end

    /**
     * Whether this range is a reversed range.
     * Reversed range, is a range where `start > end`.
     */
    val reversed: Boolean get() = start > end

    /**
     * The smaller value between [start] and [end].
     */
    val min: Int get() = if (start > end) end else start

    /**
     * The larger value between [start] and [end].
     */
    val max: Int get() = if (start > end) start else end

    /**
     * The character length of this text range.
     */
    val length: Int get() = max - min

    /**
     * Whether this range overlaps with [other].
     */
    infix fun intersects(other: TextRange): Boolean {
        // Ranges that only touch do not intersect: (0, 3) and (3, 5) give false. The order of
        // start and end does not matter.
        return min < other.max && other.min < max
    }

    override fun toString() = "TextRange($start, $end)"
}
