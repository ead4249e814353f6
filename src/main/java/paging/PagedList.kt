/*
 * A mutable list that passes every list operation to an inner ArrayList while carrying paging
 * state: page, count, page size and a completion flag. Instances come only from the companion
 * factory. A loader merges each fetched page into the held list with mergeFrom, which either
 * replaces or appends the items depending on page order and then copies all of the state across.
 */
package paging

/**
 * Mutable list of items that also keeps its paging state.
 */
class PagedList<T> private constructor() : MutableList<T> {

    private val items = arrayListOf<T>()

    private var count =  0

    /**
     * -1 means no page yet, so nextPage() on a fresh list returns 0.
     */
    private var page = -1

    private var pageSize = 4

    // set when the loaded page came back empty
    private var complete = false

    /**
     * True while count is below pageSize: count 3 with pageSize 4 gives true, count 4 gives false.
     */
    fun canLoadMore() = count < pageSize

    fun nextPage() = page + 1

    /**
     * Requires both the completion flag and canLoadMore().
     */
    fun isLoadable() = complete && canLoadMore()

    fun innerSize() = items.size

    /**
     * An incoming page at or below the current one clears the items first, so reloading page 0
     * replaces the list while page 3 after page 2 appends to it. The page, flag, count and page
     * size are all taken from newData.
     */
    fun mergeFrom(newData: PagedList<T>) {
        if (newData.page <= page) {
            clear()
        }
        page = newData.page
        complete = newData.complete
        count = newData.count
        pageSize = newData.pageSize
        addAll(newData)
    }

    companion object PagedListFactory {

        fun <T> create(
                data: List<T>,
                page: Int,
                count: Int = 0,
                pageSize: Int = 4
        ): PagedList<T> {
            return PagedList<T>().apply {
                addAll(data)
                this.page = page
                this.count = count
                this.pageSize = pageSize
                // The flag is set only when the supplied data is empty.
                complete = data.isEmpty()
            }
        }

        /**
         * Starts at page -1, count 0, page size 4, not complete.
         */
        fun <T> createEmpty(): PagedList<T> {
        return PagedList()
        }

    }

    override fun iterator(): MutableIterator<T> = items.iterator()

    override fun contains(element: T): Boolean = items.contains(element)

    override fun containsAll(elements: Collection<T>): Boolean = items.containsAll(elements)

    override fun get(index: Int): T = items[index]

    override fun indexOf(element: T): Int = items.indexOf(element)

    override fun isEmpty(): Boolean = items.isEmpty()

    override fun lastIndexOf(element: T): Int = items.lastIndexOf(element)

    override fun add(index: Int, element: T) {
        items.add(index, element)
    }

    override fun add(element: T) = items.add(element)

    override fun addAll(index: Int, elements: Collection<T>) = items.addAll(index, elements)

    override fun addAll(elements: Collection<T>) = items.addAll(elements)

    override fun clear() {
        items.clear()
    }

    override fun listIterator(): MutableListIterator<T> = items.listIterator()

    override fun listIterator(index: Int): MutableListIterator<T> = items.listIterator(index)

    override fun remove(element: T): Boolean = items.remove(element)

    override fun removeAll(elements: Collection<T>): Boolean = items.removeAll(elements)

    override fun removeAt(index: Int) = items.removeAt(index)

    override fun retainAll(elements: Collection<T>): Boolean = items.retainAll(elements)

    override fun set(index: Int, element: T): T = items.set(index, element)

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        return items.subList(fromIndex, toIndex)
    }

    /**
     * Reports the inner list's size.
     */
    override val size: Int
        get() = innerSize()
}
