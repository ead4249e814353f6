package pagination

import paging.ObservableTagList

/**
 * An empty page carrying only the given size hint; size defaults to 0.
 */
fun <T> emptyPage(size: Int = 0) = ObservableTagList<T>(emptyList(), size, 0, 0)

// The result keeps the paging metadata of the source list.
fun <T> ObservableTagList<T>.filter(predicate: (T) -> Boolean): ObservableTagList<T> {
    // Filtering copies into a fresh ArrayList, so the source list is left unchanged.
    val list = filterTo(ArrayList(), predicate)
    return ObservableTagList(
        list,
        limit,
        offset,
        totalCount
    )
}

// The result keeps the paging metadata of the source list.
fun <T, R> ObservableTagList<T>.map(transform: (T) -> R): ObservableTagList<R> {
    // Initial capacity 10 is only a hint; the list grows past it as needed.
    val list = mapTo(ArrayList(10), transform)
    return ObservableTagList(
        list,
        limit,
        offset,
        totalCount
    )
}
