/*
 * Copies a collection's elements into a new Object array or into a caller-supplied typed array.
 * Both functions read size first but then trust the iterator, growing or trimming the result when
 * the count changes during copying.
 */
package runtime

import java.util.Arrays

/**
 * The shared zero-length result that collectionToArray returns for empty input.
 */
private val emptyArray = arrayOfNulls<Any>(0)

fun collectionToArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) return result
                    // grows by half, capped just below the largest array size
                    var newSize = (i * 3 + 1) ushr 1
                    // For example, i = 10 gives 31 ushr 1 = 15. Once i*3+1 overflows, ushr can
                    // yield a value not above i, which triggers the cap.
                    if (newSize <= i) {
                        if (i >= 2147483645) throw OutOfMemoryError()
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements than size were read, so the array is trimmed to the count
                    // actually read.
                    return Arrays.copyOf(result, i)
                }
            }
        }
    }
    return emptyArray
}

fun collectionToArrayInto(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    // A null target throws here, even for an empty collection.
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            // Reuses the caller's array when it fits. Otherwise it allocates one of the same
            // component type, so the result keeps the caller's runtime array type.
            @Suppress("UNCHECKED_CAST")
            var result: Array<Any?> =
                if (size <= array.size) array
                else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) return result
                    // grows by half, capped just below the largest array size
                    var newSize = (i * 3 + 1) ushr 1
                    if (newSize <= i) {
                        if (i >= 2147483645) throw OutOfMemoryError()
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // the given array was filled in place: mark the end with null
                    if (result === array) {
                        array[i] = null
                        return array
                    }
                    return Arrays.copyOf(result, i)
                }
            }
        }
    }
    // For empty input, the caller's array comes back with null in its first slot, if it has one.
    if (array.size > 0) array[0] = null
    return array
}
