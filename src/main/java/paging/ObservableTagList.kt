package paging

/**
 * One page (or several merged pages) of a list the server serves by limit and offset: the items,
 * the [limit] and [offset] they cover and the server's [totalCount].
 */
class ObservableTagList<T>(
    objects: List<T>,
    limit: Int,
    offset: Int,
    totalCount: Int = objects.size
) : ArrayList<T>(objects) {

    var limit: Int = limit
        private set

    var offset: Int = offset
        private set

    var totalCount: Int = totalCount
        private set

    /** Offset of the page after this one. */
    val nextOffset: Int
        get() = offset + limit

    /** True while the server holds items past this page. */
    fun canGetMore(): Boolean = totalCount > offset + limit

    /** Offset of the next page to ask for. */
    fun nextPage(): Int = nextOffset

    /**
     * Adds [data] to this list in place and returns this list: a page before this one goes in
     * front, a later one after, and the list then covers both ranges with the newer total count.
     */
    fun merge(data: ObservableTagList<T>): ObservableTagList<T> = mergeItems(data) { it }

    /**
     * Like [merge], but of the items with the same key (for example the same id) only the last one
     * is kept, so a reloaded item replaces the stale copy.
     */
    fun <R> merge(data: ObservableTagList<T>, distinctByKeyMapper: (T) -> R): ObservableTagList<T> =
        mergeItems(data) { items -> items.asReversed().distinctBy(distinctByKeyMapper).asReversed() }

    private fun mergeItems(data: ObservableTagList<T>, filter: (List<T>) -> List<T>): ObservableTagList<T> {
        val before = data.offset < offset
        val merged = filter(if (before) data + this else this + data)
        val mergedOffset = if (before) data.offset else offset
        val mergedLimit = maxOf(data.nextOffset, nextOffset) - mergedOffset
        clear()
        addAll(merged)
        offset = mergedOffset
        limit = mergedLimit
        totalCount = data.totalCount
        return this
    }

    /** Puts the items and range of [data] in place of this list's. */
    fun replace(data: ObservableTagList<T>) {
        clear()
        addAll(data)
        offset = data.offset
        limit = data.limit
        totalCount = data.totalCount
    }

    fun <R> transform(mapper: (T) -> R): ObservableTagList<R> =
        ObservableTagList(map(mapper), limit, offset, totalCount)

    companion object {
        @JvmStatic
        fun <T> empty(): ObservableTagList<T> = ObservableTagList(emptyList(), 0, 0, 0)
    }
}
