package app.media

/**
 * Index of the first element matching [predicate], or null when none does.
 */
fun <T> List<T>.indexOfFirstMatch(predicate: (T) -> Boolean): Int? =
    indexOfFirst(predicate).takeIf { it >= 0 }
