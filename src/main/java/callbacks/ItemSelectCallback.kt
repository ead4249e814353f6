/*
 * Tells a listener which item id was selected.
 */
package callbacks

interface ItemSelectCallback {
    fun onItemSelected(id: Long)
}
