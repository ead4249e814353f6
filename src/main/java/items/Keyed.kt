package items

/**
 * A list entry that holds one item, its key in selection lookups.
 */
interface Keyed<T> {
    fun getItem(): T
}
