/*
 * Maps a flat item index to the interval that holds it. It throws for indexes outside 0 until
 * size, and otherwise binary-searches intervals by startIndex.
 */
package lazylist

/**
 * Expects a non-empty list sorted by ascending startIndex. Returns the last interval whose start
 * is at or below index. For example, with starts [0, 3, 7] and index 5, mid is 1, 3 < 5 < 7, so
 * the result is 1.
 */
private fun <T : Any> binarySearchInterval(
    list: List<LazyListInterval<T>>,
    index: Int
): Int {
    var left = 0
    var right = list.lastIndex
    while (left < right) {
        val mid = left + (right - left) / 2
        val midItem = list[mid]
        when {
            midItem.startIndex == index -> { return mid }
            midItem.startIndex < index -> {
                // Because mid < right here, mid + 1 is always a valid position.
                if (index < list[mid + 1].startIndex) return mid
                left = mid + 1
            }
            else -> { right = mid - 1 }
        }
    }
    // Reached when left meets right, which leaves a single candidate interval.
    return left
}

fun<T : Any> LazyListIntervalContainer<T>.intervalOf(index: Int): LazyListInterval<T> = intervals[intervalIndexOf(index)]

fun<T : Any> LazyListIntervalContainer<T>.intervalIndexOf(index: Int): Int {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException(
            "Index $index, size $size"
        )
    }
    return binarySearchInterval(intervals, index)
}
