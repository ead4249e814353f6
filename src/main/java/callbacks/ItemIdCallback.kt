/*
 * Reports a single item id back to a listener.
 */
package callbacks

interface ItemIdCallback {
    fun onItemId(id: Long)
}
