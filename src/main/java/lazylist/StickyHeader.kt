/*
 * Chooses the header that should stick at the top of the visible items and positions it. First it
 * finds the last header at or before the first visible index, along with the header after it. Next
 * it scans the visible items for the offsets of both headers. It then measures the active header
 * at a clamped offset and puts it into the list, replacing the header's own entry or inserting it
 * at the front. The caller must pass a non-empty list, or first() throws.
 */
package lazylist

internal fun stickyHeaderItem(
    composedVisibleItems: MutableList<LazyListPlaceableItem>,
    itemProvider: LazyListItemProvider,
    headerIndexes: List<Int>,
    beforeContentPadding: Int,
    crossAxisSize: Int,
    crossAxisOffset: Int
): LazyListPlaceableItem? {
    val startIndex = composedVisibleItems.first().index
    var activeHeaderIndex = -1
    var nextHeaderIndex = -1
    // The early return stops at the first header after startIndex, which assumes headerIndexes is
    // sorted in ascending order.
    run {
        headerIndexes.forEachIndexed { i, headerIndex ->
            if (headerIndex <= startIndex) {
                activeHeaderIndex = headerIndex
                val nextHeaderAfterIndex = i + 1
                nextHeaderIndex = if (nextHeaderAfterIndex in headerIndexes.indices) {
                    headerIndexes[nextHeaderAfterIndex]
                } else {
                    -1
                }
            } else {
                return@run
            }
        }
    }

    // Int.MIN_VALUE means the header is not among the visible items.
    var activeHeaderOffset = Int.MIN_VALUE
    var nextHeaderOffset = Int.MIN_VALUE
    var activeHeaderIndexInVisibleItems = -1
    for (index in composedVisibleItems.indices) {
        val visibleItem = composedVisibleItems[index]
        if (visibleItem.index == activeHeaderIndex) {
            activeHeaderOffset = visibleItem.offset
            activeHeaderIndexInVisibleItems = index
        } else if (visibleItem.index == nextHeaderIndex) {
            nextHeaderOffset = visibleItem.offset
        }
    }

    val activeHeaderItem = if (activeHeaderIndex != -1) {
        val measuredItemProvide = itemProvider.getMeasuredItemProvider(
            LazyListKeys.keyAt(activeHeaderIndex)
        )

        // The header never goes above -beforeContentPadding
        val topOffset = if (activeHeaderOffset == Int.MIN_VALUE) {
            -beforeContentPadding
        } else {
            maxOf(-beforeContentPadding, activeHeaderOffset)
        }

        // Example: with beforeContentPadding 0, an active header offset of -30 gives topOffset 0.
        // If the next header sits at offset 40 and this header is 50 tall, 40 - 50 = -10 is
        // smaller, so the header is pushed up by 10.
        measuredItemProvide.getAndMeasure(
            minOf(
                topOffset,
                if (nextHeaderOffset != Int.MIN_VALUE) {
                    // push active header when next header is springing to the same position
                    nextHeaderOffset - measuredItemProvide.mainAxisSize
                } else {
                    // With no visible next header, minOf always picks topOffset.
                    Int.MAX_VALUE
                }
            ),
            crossAxisSize,
            crossAxisOffset
        )
    } else {
        null
    }
    // If no header sits at or before startIndex, the list is left as it was and null is returned.
    if (activeHeaderItem != null) {
        if (activeHeaderIndexInVisibleItems != -1) {
            composedVisibleItems[activeHeaderIndexInVisibleItems] = activeHeaderItem
        } else {
            // The header has scrolled out of view, so it is added at position 0.
            composedVisibleItems.add(0, activeHeaderItem)
        }
    }
    return activeHeaderItem
}
