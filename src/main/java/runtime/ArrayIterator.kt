/*
 * Walks an array front to back and throws NoSuchElementException past the end; iterator wraps any
 * array in it.
 */
package runtime

private class ArrayIterator<T>(private val array: Array<out T>) : Iterator<T> {
    private var index = 0
    override fun hasNext(): Boolean = index < array.size
    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment, so repeated calls stay at the end.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}

/**
 * Creates an [Iterator] for an [Array].
 */
fun <T> iterator(array: Array<T>): Iterator<T> = ArrayIterator(array)
