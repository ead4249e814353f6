package listutils

/**
 * Adds the item and returns the list, so additions chain.
 */
fun <T> MutableList<T>.append(item: T): MutableList<T> = apply { add(item) }

/**
 * Adds the item only when the condition holds; returns the list.
 */
fun <T> MutableList<T>.appendIf(condition: Boolean, item: T): MutableList<T> = apply { if (condition) add(item) }

/**
 * Adds the item that the block returns; returns the list.
 */
fun <T> MutableList<T>.appendLazy(item: () -> T): MutableList<T> = apply { add(item()) }
