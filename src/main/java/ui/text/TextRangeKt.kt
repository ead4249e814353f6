package ui.text

/**
 * Creates a collapsed [TextRange] at the given [index].
 */
internal fun collapsedRange(index: Int) = rangeOf(index, index)

/**
 * Returns a text range of [start] and [end].
 *
 * [start] and [end] do not have to be ordered; when `start > end` the range is reversed.
 * Both must be non-negative.
 *
 *  @param start the start offset of the text range.
 *  @param end the end offset of the text range.
 *
 *  @see [TextRange]
 */
internal fun rangeOf(start: Int, end: Int): TextRange = TextRange(packRange(start, end))

/**
 * Returns this text range with [TextRange.start] and [TextRange.end] coerced into
 * [minimum]..[maximum]. Returns this range itself when nothing changes.
 */
fun TextRange.coerceIn(minimum: Int, maximum: Int): TextRange {
  // Each bound is clamped independently, so a reversed range stays reversed. For example, (8, 2)
  // coerced into 0..5 gives (5, 2).
  val newStart = start.coerceIn(minimum, maximum)
  val newEnd = end.coerceIn(minimum, maximum)
  return if (newStart == start && newEnd == end) {
    this
  } else {
    rangeOf(newStart, newEnd)
  }
}

/**
 * Packs [start] into the high 32 bits and [end] into the low 32 bits.
 */
private fun packRange(start: Int, end: Int): Long {
  // Negative offsets are rejected with IllegalArgumentException, so every packed value is
  // non-negative in both halves.
  require(start >= 0) {
    "start cannot be negative. [start: $start]"
  }
  require(end >= 0) {
    "end cannot negative. [end: $end]"
  }
  // The mask stops end's sign extension from overwriting start. For example, start 3 and end 7
  // pack to 0x0000000300000007.
  return (end.toLong() and 0xFFFFFFFFL) or (start.toLong() shl 32)
}
